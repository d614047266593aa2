/*
 * Wraps composable content in the app theme. AppTheme draws a surface in the scheme's alternative
 * background colour, then provides the typography to a lambda built from DecoratedContent with the
 * scheme, typography and content. Both functions follow the Compose restart-group protocol: they
 * compute change flags for each parameter, skip the body when nothing changed and skipping is
 * allowed, and register a restart lambda. ProvideColors remembers a copy of the given scheme and
 * exposes it to content through TextStyles.titleStyle.
 */
package app.systemui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.ui2.RecomposeUpdate;

import kotlin.jvm.internal.Intrinsics;

import composables.ComposableLambdas;

import graphics.ColorConstants;

import kotlin.jvm.functions.Function2;

import net.HttpClientFactory;

import providers.ComposeFunctions;

import recompose.RestartLambda;

import androidx.compose.runtime.Composer;

import widgets.ComposeHelpersKt;

public abstract class AppThemeKt {
    /**
     * Scheme that AppTheme uses when bit 1 of its default mask marks the colour argument as
     * omitted.
     */
    public static final ColorScheme defaultColors = new ColorScheme(Colors.colorOnBackground, Colors.background, Colors.colorOnAccent, Colors.alternativeBackground, Colors.overlay, Colors.accent, 0L, Colors.error, 0L, 0L, 0L, Colors.highlight, 0L, 0L, 14144);

    public static final void AppTheme(ColorScheme colorScheme, TypographyState typographyState, Function2 function2, Composer composer, int i, int i2) {
        Intrinsics.checkNotNullParameter(function2, "content");
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-117960362);
        // change flags of the parameters as seen by the composer
        int dirty = i;
        // Each parameter takes a 3-bit slot in the flags. Bit 1 of i2 means colorScheme was
        // omitted, so its slot is set to 6 and never compared. Otherwise, if the caller left the
        // slot (mask 14) unset, the composer reports 4 for changed or 2 for unchanged.
        int i3 = i2 & 1;
        if (i3 != 0) {
            dirty |= 6;
        } else if ((i & 14) == 0) {
            dirty |= startRestartGroup.changed(colorScheme) ? 4 : 2;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            dirty |= 48;
        } else if ((i & 112) == 0) {
            dirty |= startRestartGroup.changed(typographyState) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((i & 896) == 0) {
            dirty |= startRestartGroup.changedInstance(function2) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 plus the first and third bit of each slot; 146 is 2 + 16 + 128,
        // each parameter marked unchanged with bit 0 clear, and only then, with skipping allowed,
        // is the body skipped.
        if ((dirty & 731) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults replace omitted arguments only when the body runs; the restart lambda gets
            // the original mask i2, so a rerun resolves them again.
            if (i3 != 0) {
                colorScheme = defaultColors;
            }
            if (i4 != 0) {
                typographyState = ThemeTypography.defaultTypography;
            }
            ComposeHelpersKt.Surface(null, ColorConstants.defaultColor, colorScheme.getAlternativeBackground(), false, false, 0.0f, false, startRestartGroup, 48, 121);
            // Shifting the flags right by 3 moves the typography slot into the first slot that
            // ProvideTypography reads, and 48 fills its content slot.
            ThemeTypography.ProvideTypography(typographyState, ComposableLambdas.composableLambda(-1773180452, new DecoratedContent(colorScheme, typographyState, function2, 1), startRestartGroup), startRestartGroup, ((dirty >> 3) & 14) | 48);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The runtime calls this lambda to rerun AppTheme with the same arguments and flags
            // when its scope is invalidated.
            endRestartGroup.updateScope(new RestartLambda(colorScheme, typographyState, function2, i, i2, 26));
        }
    }

    public static final void ProvideColors(ColorScheme colorScheme, Function2 function2, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(colorScheme, "colors");
        Intrinsics.checkNotNullParameter(function2, "content");
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1260291631);
        int dirty = i;
        if ((i & 14) == 0) {
            dirty |= startRestartGroup.changed(colorScheme) ? 4 : 2;
        }
        if ((i & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(function2) ? 32 : 16;
        }
        // Mask 91 keeps bit 0 plus the first and third bit of both slots; 18 is 2 + 16, both
        // arguments known unchanged.
        if ((dirty & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startReplaceableGroup(1710938200);
            // The copy of colorScheme is built while the slot is empty, and built again whenever
            // a later call passes a different scheme.
            boolean schemeChanged = startRestartGroup.changed(colorScheme);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (schemeChanged || rememberedValue == HttpClientFactory.empty) {
                long accent = colorScheme.getAccent();
                long j = ((ColorConstants) colorScheme.primary.getValue()).value;
                long colorOnAccent = colorScheme.getColorOnAccent();
                long background = colorScheme.getBackground();
                long colorOnBackground = colorScheme.getColorOnBackground();
                long alternativeBackground = colorScheme.getAlternativeBackground();
                long j2 = ((ColorConstants) colorScheme.overlay.getValue()).value;
                long error = colorScheme.getError();
                long j3 = ((ColorConstants) colorScheme.errorVariant.getValue()).value;
                long dialogBackground = colorScheme.getDialogBackground();
                long j4 = ((ColorConstants) colorScheme.dialogBackgroundVariant.getValue()).value;
                long customColor1 = colorScheme.getCustomColor1();
                long customColor2 = colorScheme.getCustomColor2();
                long j5 = ((ColorConstants) colorScheme.surfaceVariant.getValue()).value;
                // The copy is assembled from the scheme's getters and from its primary, overlay,
                // errorVariant, dialogBackgroundVariant and surfaceVariant state values.
                ColorScheme colorScheme2 = new ColorScheme(colorOnBackground, background, colorOnAccent, alternativeBackground, j2, accent, j, error, dialogBackground, j4, j3, j5, customColor1, customColor2, 0);
                startRestartGroup.updateRememberedValue(colorScheme2);
                rememberedValue = colorScheme2;
            }
            ColorScheme colorScheme3 = (ColorScheme) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // Content reads the remembered copy, not the argument itself, through
            // TextStyles.titleStyle.
            ComposeFunctions.provide(TextStyles.titleStyle.provides(colorScheme3), function2, startRestartGroup, (dirty & 112) | 8);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeUpdate(colorScheme, function2, i, 21));
        }
    }
}
