/*
 * Holds four composable lambda singletons, created once when the class loads. Each wraps a
 * different static instance of bl.a under its own fixed integer key, with tracking turned off, and
 * callers share these instances instead of building new lambdas on every use.
 */
package app.player.ui;

public abstract class ControlsComposables {

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFirst;

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSecond;

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaThird;

    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFourth;

    static {
        bl.a settingsIcon = bl.a.j;
        Object composerKey = d1.c_2.a_2;
        lambdaFirst = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-901065765, false, settingsIcon);
        bl.a shareIcon = bl.a.o;
        lambdaSecond = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(408502034, false, shareIcon);
        bl.a backward10 = bl.a.p;
        lambdaThird = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(332646488, false, backward10);
        bl.a forward10 = bl.a.x;
        lambdaFourth = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1664962625, false, forward10);
    }
}
