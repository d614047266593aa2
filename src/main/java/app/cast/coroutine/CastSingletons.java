package app.cast.coroutine;

import app.ui.account.ComposableLambdas;

/**
 * Holds one shared lambda wrapping ComposableLambdas.instance9, built when the class loads.
 */
public abstract class CastSingletons {

    public static final d1.b_2 defaultLambda;

    static {
        ComposableLambdas lambdaInstance = ComposableLambdas.instance9;
        Object marker = d1.c_2.a_2;
        defaultLambda = new d1.b_2(1918916210, lambdaInstance, false);
    }
}
