/*
 * Creates four shared composable lambdas once at class load, each under its own fixed key with
 * tracking off. They wrap ScreenLambdas.DetailsEmpty, ScreenLambdas.NoopContent,
 * ComposableLambdas.instance17 and ScreenLambdas.EmptyHeader.
 */
package app.cast.compose;

import app.ui.account.ComposableLambdas;

import app.channel.pager.ScreenLambdas;

public abstract class CastOverlayLambdas {

    /**
     * Final and set in the static block, so every reader gets the same instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;

    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;

    static {
        ScreenLambdas detailsEmpty = ScreenLambdas.DetailsEmpty;
        Object marker = d1.c_2.a_2;
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1431487228, false, detailsEmpty);
        ScreenLambdas noopContent = ScreenLambdas.NoopContent;
        secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1187986420, false, noopContent);
        ComposableLambdas instance17 = ComposableLambdas.instance17;
        // The only lambda here that wraps a ComposableLambdas instance rather than a ScreenLambdas
        // one.
        thirdLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1421053529, false, instance17);
        ScreenLambdas emptyHeader = ScreenLambdas.EmptyHeader;
        fourthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-446567956, false, emptyHeader);
    }
}
