/*
 * Creates two shared composable lambdas at class load, wrapping ScreenLambdas.ProgressIndicator
 * and ScreenLambdas.LoaderDialog under distinct fixed keys with tracking off.
 */
package app.cast.compose;

import app.channel.pager.ScreenLambdas;

public abstract class CastSecondaryLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;

    static {
        ScreenLambdas progressIndicator = ScreenLambdas.ProgressIndicator;
        Object marker = d1.c_2.a_2;
        // Built once when the class loads, so all readers share this instance.
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1845358723, false, progressIndicator);
        ScreenLambdas loaderDialog = ScreenLambdas.LoaderDialog;
        secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-132787647, false, loaderDialog);
    }
}
