package app.login.ui;

import app.flow.ComposableSingletons;

public abstract class SubscriptionKeys {

    public static final d1.b_2 loadingKey;

    public static final d1.b_2 errorKey;

    static {
        ComposableSingletons loadingLambda = ComposableSingletons.loadingLambda;
        // Reading d1.c_2.a_2 makes that class initialize before either key is built.
        Object ignored = d1.c_2.a_2;
        // Each key pairs its lambda with its own fixed int.
        loadingKey = new d1.b_2(1570311685, loadingLambda, false);
        ComposableSingletons errorLambda = ComposableSingletons.errorLambda;
        errorKey = new d1.b_2(-896755677, errorLambda, false);
    }
}
