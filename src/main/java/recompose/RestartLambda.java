package recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.systemui.AppThemeKt;
import app.systemui.ColorScheme;
import app.systemui.TypographyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * AppThemeKt.AppTheme's restart lambda (kind 26): on recomposition it calls AppTheme again with the
 * same arguments, the caller's original change flags and the same omitted-parameter bits, so the
 * same defaults apply.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    private final ColorScheme colorScheme;
    private final TypographyState typographyState;
    private final Function2 content;
    private final int changed;
    private final int defaults;

    public RestartLambda(ColorScheme colorScheme, TypographyState typographyState, Function2 content, int changed, int defaults, int kind) {
        this.colorScheme = colorScheme;
        this.typographyState = typographyState;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        AppThemeKt.AppTheme(colorScheme, typographyState, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
