package app.login.ui;

import app.flow.ComposableSingletons;

public abstract class PlanKeys {

    public static final d1.b_2 firstPlanKey;

    public static final d1.b_2 secondPlanKey;

    public static final d1.b_2 thirdPlanKey;

    static {
        // Reading d1.c_2.a_2 first makes that class initialize before the three keys are built.
        Object ignored = d1.c_2.a_2;
        ComposableSingletons firstPlanLambda = ComposableSingletons.firstPlanLambda;
        // Each key pairs its lambda with its own fixed int.
        firstPlanKey = new d1.b_2(-224925275, firstPlanLambda, false);
        ComposableSingletons secondPlanLambda = ComposableSingletons.secondPlanLambda;
        secondPlanKey = new d1.b_2(-1468144913, secondPlanLambda, false);
        ComposableSingletons thirdPlanLambda = ComposableSingletons.thirdPlanLambda;
        thirdPlanKey = new d1.b_2(2003011568, thirdPlanLambda, false);
    }
}
