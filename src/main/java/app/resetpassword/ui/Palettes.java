/*
 * Creates two composable lambdas once, in the static initializer, and exposes them as lightColors
 * and darkColors; the first wraps ComposableSingletons.logoContent29 and the second a new
 * ScreenComposables(0), each under its own fixed key.
 */
package app.resetpassword.ui;

import app.flow.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class Palettes {
    public static final ComposableLambdaImpl lightColors;

    public static final ComposableLambdaImpl darkColors;

    static {
        ComposableSingletons logoContent = ComposableSingletons.logoContent29;
        Object unused = ComposableLambdaKt.SLOTS_PER_INT;
        lightColors = new ComposableLambdaImpl(1414886894, false, logoContent);
        darkColors = new ComposableLambdaImpl(32558066, false, new ScreenComposables(0));
    }
}
