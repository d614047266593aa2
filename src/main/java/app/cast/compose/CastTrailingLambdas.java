package app.cast.compose;

import app.channel.pager.ScreenLambdas;

/**
 * Two shared lambdas wrapping AnimatedBarPlaceholder and ClearIcon, created once when the class
 * loads.
 */
public abstract class CastTrailingLambdas {

    public static final d1.b_2 firstLambda;

    public static final d1.b_2 secondLambda;

    static {
        ScreenLambdas animatedBarPlaceholder = ScreenLambdas.AnimatedBarPlaceholder;
        Object marker = d1.c_2.a_2;
        firstLambda = new d1.b_2(802777650, animatedBarPlaceholder, false);
        ScreenLambdas clearIcon = ScreenLambdas.ClearIcon;
        secondLambda = new d1.b_2(-32626475, clearIcon, false);
    }
}
