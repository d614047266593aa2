/*
 * Defines the app's default colors as Compose color longs, each built once at class load from a
 * 32-bit ARGB literal through ColorKt.Color(long); ColorScheme and ColorPalette draw their
 * defaults from these fields. lighten and darken rebuild a given color with a fixed alpha.
 */
package app.systemui;


public abstract class Colors {

    public static final int zero = 0;
    // ARGB values converted to Compose colors
    public static final long background = androidx.compose.ui.graphics.ColorKt.Color(4279045669L);
    /**
     * Literals at or above 2^31 don't fit in an int, so the long overload is used; it reads the
     * low 32 bits as ARGB.
     */
    public static final long accent = androidx.compose.ui.graphics.ColorKt.Color(4279487324L);
    public static final long colorOnAccent = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    public static final long colorOnBackground = androidx.compose.ui.graphics.ColorKt.Color(4290756806L);
    public static final long alternativeBackground = androidx.compose.ui.graphics.ColorKt.Color(4278190120L);
    public static final long overlay = androidx.compose.ui.graphics.ColorKt.Color(4278848030L);
    public static final long error = androidx.compose.ui.graphics.ColorKt.Color(4291510112L);
    public static final long errorVariant = androidx.compose.ui.graphics.ColorKt.Color(4294901760L);
    /**
     * ColorScheme uses primary as the default behind mask bit 64; ColorPalette does not take it.
     */
    public static final long primary = androidx.compose.ui.graphics.ColorKt.Color(4284788720L);
    public static final long dialogBackground = androidx.compose.ui.graphics.ColorKt.Color(4284243049L);
    public static final long dialogBackgroundVariant = androidx.compose.ui.graphics.ColorKt.Color(4282137660L);
    public static final long surfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4278324513L);
    public static final long customColor1 = androidx.compose.ui.graphics.ColorKt.Color(4279572013L);
    public static final long customColor2 = androidx.compose.ui.graphics.ColorKt.Color(4280032562L);
    public static final long success = androidx.compose.ui.graphics.ColorKt.Color(4285888131L);
    public static final long warning = androidx.compose.ui.graphics.ColorKt.Color(4283914087L);
    public static final long info = androidx.compose.ui.graphics.ColorKt.Color(4289540401L);

    public static final long disabled = androidx.compose.ui.graphics.ColorKt.Color(4283059036L);
    public static final long divider = androidx.compose.ui.graphics.ColorKt.Color(4281216834L);
    public static final long shadow = androidx.compose.ui.graphics.ColorKt.Color(4280163884L);
    public static final long highlight = androidx.compose.ui.graphics.ColorKt.Color(4293651437L);

    // Colors that are computed but not kept
    static {
        androidx.compose.ui.graphics.ColorKt.Color(4282079640L);
        androidx.compose.ui.graphics.ColorKt.Color(2566914048L);
        // This one goes through Color(int) rather than Color(long).
        androidx.compose.ui.graphics.ColorKt.Color(1711276032);
        androidx.compose.ui.graphics.ColorKt.Color(3422552064L);
    }

    /**
     * lighten sets a fixed alpha of 0.8 (Color.copy) and darken 0.5; both return a new long
     * and leave the argument unchanged.
     */
    public static final long lighten(long color) {
        // Color.valueOf(long) decodes the packed color long; red, green and blue are then reused
        // and tagged as sRGB, so a color from another space keeps its component numbers but not
        // its space. The input alpha is dropped: a color with alpha 0.3 comes back at 0.8, more
        // opaque.
        android.graphics.Color c = android.graphics.Color.valueOf(color);
        return androidx.compose.ui.graphics.ColorKt.Color(c.red(), c.green(), c.blue(), 0.8f, androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb());
    }

    public static final long darken(long color) {
        // Same steps as lighten with alpha 0.5; the RGB components are unchanged, so the color's
        // hue and value stay the same and only its opacity is set to one half.
        android.graphics.Color c = android.graphics.Color.valueOf(color);
        return androidx.compose.ui.graphics.ColorKt.Color(c.red(), c.green(), c.blue(), 0.5f, androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb());
    }
}
