/*
 * Builds one shared composable lambda at class load, wrapping ScreenLambdas.EmptyContent under a
 * fixed key with tracking turned off.
 */
package app.cast.compose;

import app.channel.pager.ScreenLambdas;

public abstract class CastMainLambdas {

    public static final androidx.compose.runtime.internal.ComposableLambda mainLambda;

    static {
        ScreenLambdas emptyContent = ScreenLambdas.EmptyContent;
        Object marker = d1.c_2.a_2;
        mainLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2118307541, false, emptyContent);
    }
}
