package app.subscription.ui;

import app.ui.account.ComposableLambdas;

public abstract class PlanTypeKeys {

    public static final d1.b_2 PLAN_TYPE_KEY;

    static {
        ComposableLambdas planTypeLambda = ComposableLambdas.planTypeLambda;
        Object ignored = d1.c_2.a_2;
        // Built once when the class loads, from the lambda and a fixed int.
        PLAN_TYPE_KEY = new d1.b_2(1388485202, planTypeLambda, false);
    }
}
