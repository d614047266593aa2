/*
 * Keeps an app color scheme as fourteen snapshot states, one per color role, each holding a v_2
 * whose long field a_2 is the Compose color. The constructor resolves each role from its argument
 * or, where its defaultMask bit is set, from the Colors defaults, and stores ym.f_2.S1 of the
 * wrapped value. Getters read a state's current value and unwrap a_2. copyWith merges a map of
 * role names to ARGB ints over the current values and returns a new scheme built with mask 0.
 */
package app.systemui;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import java.util.Map;

import o1.v_2;
import kotlin.jvm.internal.Intrinsics;

public final class ColorScheme {

    /**
     * Field order here differs from the constructor's parameter order; the mask bits follow the
     * parameters, not these fields.
     */
    public final ParcelableSnapshotMutableState accent;
    public final ParcelableSnapshotMutableState primary;

    public final ParcelableSnapshotMutableState colorOnAccent;
    public final ParcelableSnapshotMutableState background;
    public final ParcelableSnapshotMutableState colorOnBackground;
    public final ParcelableSnapshotMutableState alternativeBackground;
    public final ParcelableSnapshotMutableState overlay;
    public final ParcelableSnapshotMutableState error;
    public final ParcelableSnapshotMutableState dialogBackground;
    public final ParcelableSnapshotMutableState dialogBackgroundVariant;
    public final ParcelableSnapshotMutableState errorVariant;
    public final ParcelableSnapshotMutableState surfaceVariant;
    public final ParcelableSnapshotMutableState customColor1;
    public final ParcelableSnapshotMutableState customColor2;

    // Each set bit of defaultMask replaces the matching argument with its default color
    public ColorScheme(
            long colorOnBackground,
            long background,
            long colorOnAccent,
            long alternativeBackground,
            long overlay,
            long accent,
            long primary,
            long error,
            long dialogBackground,
            long dialogBackgroundVariant,
            long errorVariant,
            long surfaceVariant,
            long customColor1,
            long customColor2,
            int defaultMask

    ) {
        // Bit n covers the n-th parameter, from colorOnBackground at 1 to customColor2 at 8192.
        // Example: defaultMask 33 (1 + 32) takes colorOnBackground and accent from Colors and the
        // other twelve from the arguments; 0 keeps every argument, 16383 uses every default, and
        // bits above 8192 are ignored.
        colorOnBackground = (defaultMask & 1) != 0 ? Colors.colorOnBackground : colorOnBackground;
        background = (defaultMask & 2) != 0 ? Colors.background : background;
        colorOnAccent = (defaultMask & 4) != 0 ? Colors.colorOnAccent : colorOnAccent;
        alternativeBackground = (defaultMask & 8) != 0 ? Colors.alternativeBackground : alternativeBackground;
        overlay = (defaultMask & 16) != 0 ? Colors.overlay : overlay;
        accent = (defaultMask & 32) != 0 ? Colors.accent : accent;
        primary = (defaultMask & 64) != 0 ? Colors.primary : primary;
        error = (defaultMask & 128) != 0 ? Colors.error : error;
        dialogBackground = (defaultMask & 256) != 0 ? Colors.dialogBackground : dialogBackground;
        dialogBackgroundVariant = (defaultMask & 512) != 0 ? Colors.dialogBackgroundVariant : dialogBackgroundVariant;
        errorVariant = (defaultMask & 1024) != 0 ? Colors.errorVariant : errorVariant;
        surfaceVariant = (defaultMask & 2048) != 0 ? Colors.surfaceVariant : surfaceVariant;
        customColor1 = (defaultMask & 4096) != 0 ? Colors.customColor1 : customColor1;
        customColor2 = (defaultMask & 8192) != 0 ? Colors.customColor2 : customColor2;

        // The parameters were overwritten above, so each state is built from the mask-adjusted
        // value.
        this.accent = ym.f_2.S1(new v_2(accent));
        this.primary = ym.f_2.S1(new v_2(primary));
        this.colorOnAccent = ym.f_2.S1(new v_2(colorOnAccent));
        this.background = ym.f_2.S1(new v_2(background));
        this.colorOnBackground = ym.f_2.S1(new v_2(colorOnBackground));
        this.alternativeBackground = ym.f_2.S1(new v_2(alternativeBackground));
        this.overlay = ym.f_2.S1(new v_2(overlay));
        this.error = ym.f_2.S1(new v_2(error));
        this.dialogBackground = ym.f_2.S1(new v_2(dialogBackground));
        this.dialogBackgroundVariant = ym.f_2.S1(new v_2(dialogBackgroundVariant));
        this.errorVariant = ym.f_2.S1(new v_2(errorVariant));
        this.surfaceVariant = ym.f_2.S1(new v_2(surfaceVariant));
        this.customColor1 = ym.f_2.S1(new v_2(customColor1));
        this.customColor2 = ym.f_2.S1(new v_2(customColor2));
    }

    /**
     * Reading through getValue makes a read during composition observed by the snapshot system.
     * Only nine roles have getters; primary, overlay, errorVariant, dialogBackgroundVariant and
     * surfaceVariant are read straight from their fields, as copyWith does.
     */
    public final long getColorOnBackground() {
        return ((v_2) colorOnBackground.getValue()).a_2;
    }

    public final long getBackground() {
        return ((v_2) background.getValue()).a_2;
    }

    public final long getColorOnAccent() {
        return ((v_2) colorOnAccent.getValue()).a_2;
    }

    public final long getAlternativeBackground() {
        return ((v_2) alternativeBackground.getValue()).a_2;
    }

    public final long getDialogBackground() {
        return ((v_2) dialogBackground.getValue()).a_2;
    }

    public final long getError() {
        return ((v_2) error.getValue()).a_2;
    }

    public final long getCustomColor1() {
        return ((v_2) customColor1.getValue()).a_2;
    }

    public final long getCustomColor2() {
        return ((v_2) customColor2.getValue()).a_2;
    }

    public final long getAccent() {
        return ((v_2) accent.getValue()).a_2;
    }

    /**
     * Returns null when key is absent or maps to null; otherwise converts the ARGB int with
     * ColorKt.Color(int) and wraps it in v_2. Example: a map holding only "error" gives a v_2 for
     * "error" and null for every other role. The value is cast to Integer, so a raw map holding
     * another type throws here.
     */
    public static final v_2 overrideColor(String key, Map<String, Integer> other) {
        Number value = (Integer) other.get(key);
        return value != null ? new v_2(androidx.compose.ui.graphics.ColorKt.Color(value.intValue())) : null;
    }

    /**
     * Throws if other is null. Thirteen role names are looked up; a found key replaces that role
     * and a missing one keeps this scheme's current value. Keys outside those names are ignored.
     */
    public final ColorScheme copyWith(Map<String, Integer> other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // An empty map returns this same instance rather than a copy; a non-empty map with no
        // matching key still builds a new scheme with equal values.
        if (other.isEmpty()) {
            return this;
        }
        v_2 accentOverride = overrideColor("accent", other);
        // Fallbacks read the current state value at call time, so a copy reflects whatever this
        // scheme holds at that moment.
        long accentValue = accentOverride != null ? accentOverride.a_2 : getAccent();
        v_2 primaryOverride = overrideColor("primary", other);
        long primaryValue = primaryOverride != null ? primaryOverride.a_2 : ((v_2) primary.getValue()).a_2;
        v_2 backgroundOverride = overrideColor("background", other);
        long backgroundValue = backgroundOverride != null ? backgroundOverride.a_2 : getBackground();
        v_2 colorOnAccentOverride = overrideColor("colorOnAccent", other);
        long colorOnAccentValue = colorOnAccentOverride != null ? colorOnAccentOverride.a_2 : getColorOnAccent();
        v_2 colorOnBackgroundOverride = overrideColor("colorOnBackground", other);
        long colorOnBackgroundValue = colorOnBackgroundOverride != null ? colorOnBackgroundOverride.a_2 : getColorOnBackground();
        v_2 alternativeBackgroundOverride = overrideColor("alternativeBackground", other);
        long alternativeBackgroundValue = alternativeBackgroundOverride != null ? alternativeBackgroundOverride.a_2 : getAlternativeBackground();
        v_2 overlayOverride = overrideColor("overlay", other);
        long overlayValue = overlayOverride != null ? overlayOverride.a_2 : ((v_2) overlay.getValue()).a_2;
        v_2 errorOverride = overrideColor("error", other);
        long errorValue = errorOverride != null ? errorOverride.a_2 : getError();
        v_2 errorVariantOverride = overrideColor("errorVariant", other);
        long errorVariantValue = errorVariantOverride != null ? errorVariantOverride.a_2 : ((v_2) errorVariant.getValue()).a_2;
        v_2 dialogBackgroundOverride = overrideColor("dialogBackground", other);
        long dialogBackgroundValue = dialogBackgroundOverride != null ? dialogBackgroundOverride.a_2 : getDialogBackground();
        v_2 dialogBackgroundVariantOverride = overrideColor("dialogBackgroundVariant", other);
        long dialogBackgroundVariantValue = dialogBackgroundVariantOverride != null ? dialogBackgroundVariantOverride.a_2 : ((v_2) dialogBackgroundVariant.getValue()).a_2;
        v_2 customColor1Override = overrideColor("customColor1", other);
        long customColor1Value = customColor1Override != null ? customColor1Override.a_2 : getCustomColor1();
        v_2 customColor2Override = overrideColor("customColor2", other);
        long customColor2Value = customColor2Override != null ? customColor2Override.a_2 : getCustomColor2();
        // surfaceVariant has no override key, so it is always carried over; the constructor gets
        // mask 0 so every computed value is used as given rather than replaced by a default.
        long surfaceVariantValue = ((v_2) surfaceVariant.getValue()).a_2;
        // The merged scheme is built and returned
        return new ColorScheme(colorOnBackgroundValue, backgroundValue, colorOnAccentValue, alternativeBackgroundValue, overlayValue, accentValue, primaryValue, errorValue, dialogBackgroundValue, dialogBackgroundVariantValue, errorVariantValue, surfaceVariantValue, customColor1Value, customColor2Value, 0);
    }
}
