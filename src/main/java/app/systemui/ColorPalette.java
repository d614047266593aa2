/*
 * Holds android.graphics.Color values for the app palette. The no-argument constructor takes
 * twelve of the Colors defaults, converts each Compose color long to an ARGB int and then to a
 * Color, and passes them to the full constructor, which null-checks and stores colorOnBackground
 * and accent.
 */
package app.systemui;

import android.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPalette {
    public final Color onBackground;
    public final Color accent;

    /**
     * Argument order must follow the full constructor's parameters: the first value becomes
     * onBackground and the sixth becomes accent.
     */
    public ColorPalette() {
        this(
                Color.valueOf(Color.toArgb(Colors.colorOnBackground)),
                Color.valueOf(Color.toArgb(Colors.background)),
                Color.valueOf(Color.toArgb(Colors.colorOnAccent)),
                Color.valueOf(Color.toArgb(Colors.alternativeBackground)),
                Color.valueOf(Color.toArgb(Colors.overlay)),
                Color.valueOf(Color.toArgb(Colors.accent)),
                Color.valueOf(Color.toArgb(Colors.error)),
                Color.valueOf(Color.toArgb(Colors.errorVariant)),
                Color.valueOf(Color.toArgb(Colors.dialogBackground)),
                Color.valueOf(Color.toArgb(Colors.dialogBackgroundVariant)),
                Color.valueOf(Color.toArgb(Colors.customColor1)),
                Color.valueOf(Color.toArgb(Colors.customColor2))
        );
    }

    public ColorPalette(Color colorOnBackground, Color background, Color colorOnAccent, Color alternativeBackground, Color overlay, Color accent, Color error, Color errorVariant, Color dialogBackground, Color dialogBackgroundVariant, Color customColor1, Color customColor2) {
        // A null for either stored argument throws here; the other ten arguments are not checked.
        Intrinsics.checkNotNullParameter(colorOnBackground, "colorOnBackground");
        Intrinsics.checkNotNullParameter(accent, "accent");
        this.onBackground = colorOnBackground;
        this.accent = accent;
    }
}
