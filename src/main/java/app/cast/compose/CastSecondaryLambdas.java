package app.cast.compose;

import app.channel.pager.ScreenLambdas;

/**
 * Two shared lambdas wrapping ProgressIndicator and LoaderDialog, created once when the class
 * loads.
 */
public abstract class CastSecondaryLambdas {

    public static final d1.b_2 firstLambda;

    public static final d1.b_2 secondLambda;

    static {
        ScreenLambdas progressIndicator = ScreenLambdas.ProgressIndicator;
        Object marker = d1.c_2.a_2;
        firstLambda = new d1.b_2(-1845358723, progressIndicator, false);
        ScreenLambdas loaderDialog = ScreenLambdas.LoaderDialog;
        secondLambda = new d1.b_2(-132787647, loaderDialog, false);
    }
}
