package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.systemui.AppThemeKt;
import app.systemui.ColorScheme;
import app.systemui.ThemeTypography;
import app.systemui.TypographyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda of the theme's providers: on recomposition it calls the provider again with the
 * same arguments and the caller's original change flags. {@code kind} names the provider: 21
 * AppThemeKt.ProvideColors, 22 ThemeTypography.ProvideTypography.
 */
public final class RecomposeUpdate implements Function2<Composer, Integer, Unit> {
    private final Object value;
    private final Function2 content;
    private final int changed;
    private final int kind;

    public RecomposeUpdate(Object value, Function2 content, int changed, int kind) {
        this.value = value;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 21) {
            AppThemeKt.ProvideColors((ColorScheme) value, content, composer, flags);
        } else {
            ThemeTypography.ProvideTypography((TypographyState) value, content, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
