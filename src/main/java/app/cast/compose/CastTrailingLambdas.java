/*
 * Creates two shared composable lambdas at class load, wrapping
 * ScreenLambdas.AnimatedBarPlaceholder and ScreenLambdas.ClearIcon under distinct fixed keys with
 * tracking off.
 */
package app.cast.compose;

import app.channel.pager.ScreenLambdas;

public abstract class CastTrailingLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;

    static {
        ScreenLambdas animatedBarPlaceholder = ScreenLambdas.AnimatedBarPlaceholder;
        Object marker = d1.c_2.a_2;
        // Built once when the class loads, so all readers share this instance.
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(802777650, false, animatedBarPlaceholder);
        ScreenLambdas clearIcon = ScreenLambdas.ClearIcon;
        secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-32626475, false, clearIcon);
    }
}
