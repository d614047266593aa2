/*
 * Wraps three ComposableSingletons lambdas in ComposableLambdaImpl objects once, at class
 * initialization, and exposes them as static fields so every caller shares the same three
 * instances.
 */
package app.login.ui;

import app.flow.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlanKeys {

    public static final ComposableLambdaImpl firstPlanKey;

    public static final ComposableLambdaImpl secondPlanKey;

    public static final ComposableLambdaImpl thirdPlanKey;

    static {
        Object ignored = ComposableLambdaKt.SLOTS_PER_INT;
        ComposableSingletons firstPlanLambda = ComposableSingletons.firstPlanLambda;
        // The integer is the key Compose records for this lambda, and false marks it untracked;
        // each of the three wrappers has its own fixed key.
        firstPlanKey = new ComposableLambdaImpl(-224925275, false, firstPlanLambda);
        ComposableSingletons secondPlanLambda = ComposableSingletons.secondPlanLambda;
        secondPlanKey = new ComposableLambdaImpl(-1468144913, false, secondPlanLambda);
        ComposableSingletons thirdPlanLambda = ComposableSingletons.thirdPlanLambda;
        thirdPlanKey = new ComposableLambdaImpl(2003011568, false, thirdPlanLambda);
    }
}
