package app.cast.compose;

import app.ui.account.ComposableLambdas;

import app.channel.pager.ScreenLambdas;

/**
 * Four composable lambdas built once at class load and shared by every caller, so each reference
 * yields the same instance rather than a new wrapper.
 */
public abstract class CastOverlayLambdas {

    public static final d1.b_2 firstLambda;

    public static final d1.b_2 secondLambda;

    public static final d1.b_2 thirdLambda;

    public static final d1.b_2 fourthLambda;

    static {
        ScreenLambdas detailsEmpty = ScreenLambdas.DetailsEmpty;
        Object marker = d1.c_2.a_2;
        firstLambda = new d1.b_2(1431487228, detailsEmpty, false);
        ScreenLambdas noopContent = ScreenLambdas.NoopContent;
        secondLambda = new d1.b_2(-1187986420, noopContent, false);
        ComposableLambdas instance17 = ComposableLambdas.instance17;
        thirdLambda = new d1.b_2(1421053529, instance17, false);
        ScreenLambdas emptyHeader = ScreenLambdas.EmptyHeader;
        fourthLambda = new d1.b_2(-446567956, emptyHeader, false);
    }
}
