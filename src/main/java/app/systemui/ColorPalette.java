package app.systemui;

import android.graphics.Color;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only onBackground and accent are stored. The other ten constructor arguments are accepted and
 * then dropped.
 */
public final class ColorPalette {
    public final Color onBackground;
    public final Color accent;

    /**
     * Arguments follow constructor parameter order, so the second slot is background and the sixth
     * is accent, not the field order.
     */
    public ColorPalette() {
        this(
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.colorOnBackground)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.background)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.colorOnAccent)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.alternativeBackground)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.overlay)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.accent)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.error)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.errorVariant)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.dialogBackground)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.dialogBackgroundVariant)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.customColor1)),
                Color.valueOf(androidx.compose.ui.graphics.a.C(Colors.customColor2))
        );
    }

    public ColorPalette(Color colorOnBackground, Color background, Color colorOnAccent, Color alternativeBackground, Color overlay, Color accent, Color error, Color errorVariant, Color dialogBackground, Color dialogBackgroundVariant, Color customColor1, Color customColor2) {
        // Only these two arguments go through ig.a.w before being stored.
        Intrinsics.checkNotNullParameter(colorOnBackground, "colorOnBackground");
        Intrinsics.checkNotNullParameter(accent, "accent");
        this.onBackground = colorOnBackground;
        this.accent = accent;
    }
}
