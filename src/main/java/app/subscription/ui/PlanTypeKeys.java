/*
 * Creates one untracked ComposableLambdaImpl around ComposableLambdas.planTypeLambda at class load
 * and exposes it as PLAN_TYPE_KEY with a fixed key.
 */
package app.subscription.ui;

import app.ui.account.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlanTypeKeys {

    public static final ComposableLambdaImpl PLAN_TYPE_KEY;

    static {
        ComposableLambdas planTypeLambda = ComposableLambdas.planTypeLambda;
        Object ignored = ComposableLambdaKt.SLOTS_PER_INT;
        PLAN_TYPE_KEY = new ComposableLambdaImpl(1388485202, false, planTypeLambda);
    }
}
