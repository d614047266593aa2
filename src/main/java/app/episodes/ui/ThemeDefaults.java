package app.episodes.ui;

import d1.ThemeStyle;
import d1.ThemeTypography;

import t2.ThemeColors;

public abstract class ThemeDefaults {
    public static final ThemeStyle DEFAULT_STYLE;

    static {
        ThemeColors colors = ThemeColors.DEFAULT;
        Object typography = ThemeTypography.DEFAULT;
        // Built once at class load and shared by every user.
        DEFAULT_STYLE = new ThemeStyle(-426398407, colors, false);
    }
}
