package app.subscription.ui;

import app.ui.account.ComposableLambdas;

public abstract class DialogKeys {

    public static final d1.b_2 dialogKey;

    static {
        ComposableLambdas dialogLambda = ComposableLambdas.dialogLambda;
        Object ignored = d1.c_2.a_2;
        // Built once when the class loads, from the lambda and a fixed int.
        dialogKey = new d1.b_2(1993982163, dialogLambda, false);
    }
}
