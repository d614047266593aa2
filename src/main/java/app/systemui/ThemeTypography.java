/*
 * Supplies the app's typography to composable content. ProvideTypography follows the Compose
 * restart-group protocol and skips when both arguments are known unchanged. It keeps a remembered
 * TypographyState whose value it refreshes from the argument on every run, and passes the argument
 * to content through TextStyles.bodyStyle.
 */
package app.systemui;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.material.Typography;

import app.ui2.RecomposeUpdate;

import kotlin.jvm.internal.Intrinsics;

import app.fonts.TextStyleDefaults;

import kotlin.jvm.functions.Function2;

import net.HttpClientFactory;

import providers.ComposeFunctions;

import androidx.compose.runtime.Composer;

public abstract class ThemeTypography {
    public static final Typography defaultTextStyles = TextStyleDefaults.typography(TextStyleDefaults.title);
    public static final Typography alternateTextStyles = TextStyleDefaults.typography(TextStyleDefaults.body);
    /**
     * Built from the body text styles; AppTheme uses it when its typography argument is omitted.
     */
    public static final TypographyState defaultTypography = new TypographyState(alternateTextStyles);

    public static final void ProvideTypography(TypographyState typography, Function2 content, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(1622699847);
        int dirty = i;
        // Flag slots work as in AppThemeKt: 4 means changed, 2 unchanged, and a nonzero slot from
        // the caller is kept as given.
        if ((i & 14) == 0) {
            dirty |= startRestartGroup.changed(typography) ? 4 : 2;
        }
        if ((i & 112) == 0) {
            dirty |= startRestartGroup.changedInstance(content) ? 32 : 16;
        }
        if ((dirty & 91) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startReplaceableGroup(913957595);
            Object rememberedValue = startRestartGroup.rememberedValue();
            Object obj = HttpClientFactory.empty;
            // The state is created once, while the slot still holds the empty sentinel, and is not
            // rebuilt when the argument changes.
            if (rememberedValue == obj) {
                TypographyState typographyState2 = new TypographyState(typography.getTypography());
                startRestartGroup.updateRememberedValue(typographyState2);
                rememberedValue = typographyState2;
            }
            TypographyState typographyState3 = (TypographyState) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            Typography textStyle = typography.getTypography();
            // Writing the value on each run keeps the remembered state in step with the argument,
            // even though the state is created only once.
            typographyState3.typography.setValue(textStyle);
            ComposeFunctions.provide(TextStyles.bodyStyle.provides(typography), content, startRestartGroup, (dirty & 112) | 8);
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeUpdate(typography, content, i, 22));
        }
    }
}
