/*
 * Holds one composable lambda, created once when the class loads and capturing the default theme
 * colors for the composables that use it.
 */
package app.episodes.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import d1.ThemeTypography;

import t2.ThemeColors;

public abstract class ThemeDefaults {
    public static final ComposableLambda DEFAULT_STYLE;

    static {
        ThemeColors colors = ThemeColors.DEFAULT;
        Object typography = ThemeTypography.DEFAULT;
        DEFAULT_STYLE = ComposableLambdaKt.composableLambdaInstance(-426398407, false, colors);
    }
}
