/*
 * Declares two static composition locals whose defaults are factories from
 * LocalErrorLambda.Companion; reading titleStyle or bodyStyle with no provider above runs that
 * factory.
 */
package app.systemui;

import app.subscription.ui2.LocalErrorLambda;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class TextStyles {
    public static final ProvidableCompositionLocal titleStyle = CompositionLocalKt.staticCompositionLocalOf(LocalErrorLambda.Companion.getColorPaletteErrorLambda());
    public static final ProvidableCompositionLocal bodyStyle = CompositionLocalKt.staticCompositionLocalOf(LocalErrorLambda.Companion.getLocaleCodeErrorLambda());
}
