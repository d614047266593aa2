/*
 * Holds one composable lambda, built at class load from ComposableLambdas.instance9 under a fixed
 * key with tracking off and shared by all readers.
 */
package app.cast.coroutine;

import app.ui.account.ComposableLambdas;

public abstract class CastSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda defaultLambda;

    static {
        ComposableLambdas lambdaInstance = ComposableLambdas.instance9;
        Object marker = d1.c_2.a_2;
        defaultLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1918916210, false, lambdaInstance);
    }
}
