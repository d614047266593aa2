package app.cast.compose;

import app.channel.pager.ScreenLambdas;

/**
 * Holds one shared lambda wrapping ScreenLambdas.EmptyContent, built when the class loads.
 */
public abstract class CastMainLambdas {

    public static final d1.b_2 mainLambda;

    static {
        ScreenLambdas emptyContent = ScreenLambdas.EmptyContent;
        Object marker = d1.c_2.a_2;
        mainLambda = new d1.b_2(-2118307541, emptyContent, false);
    }
}
