/*
 * Creates the loadingKey and errorKey wrappers once at class load from the matching
 * ComposableSingletons lambdas. Callers share one untracked ComposableLambdaImpl per state, each
 * with its own fixed key.
 */
package app.login.ui;

import app.flow.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SubscriptionKeys {

    public static final ComposableLambdaImpl loadingKey;

    public static final ComposableLambdaImpl errorKey;

    static {
        ComposableSingletons loadingLambda = ComposableSingletons.loadingLambda;
        Object ignored = ComposableLambdaKt.SLOTS_PER_INT;
        loadingKey = new ComposableLambdaImpl(1570311685, false, loadingLambda);
        ComposableSingletons errorLambda = ComposableSingletons.errorLambda;
        errorKey = new ComposableLambdaImpl(-896755677, false, errorLambda);
    }
}
