package graphics;

import androidx.compose.ui.graphics.ColorKt;

/**
 * A Compose colour boxed as an object (its packed value in {@link #value}), as AppThemeKt reads the
 * colours that ColorScheme keeps in its states, and the colour constants the theme starts from.
 */
public class ColorConstants {
    /** Color.Transparent (0x00000000): AppTheme's status bar colour, under the app's edge-to-edge content. */
    public static final long defaultColor = ColorKt.Color(0x00000000);

    public final long value;

    public ColorConstants(long value) {
        this.value = value;
    }
}
