/*
 * Creates one untracked ComposableLambdaImpl around ComposableLambdas.dialogLambda at class load
 * and exposes it as dialogKey under a fixed key.
 */
package app.subscription.ui;

import app.ui.account.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogKeys {

    public static final ComposableLambdaImpl dialogKey;

    static {
        ComposableLambdas dialogLambda = ComposableLambdas.dialogLambda;
        Object ignored = ComposableLambdaKt.SLOTS_PER_INT;
        dialogKey = new ComposableLambdaImpl(1993982163, false, dialogLambda);
    }
}
