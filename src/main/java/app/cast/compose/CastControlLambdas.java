/*
 * Creates eleven composable lambdas once, in the static initializer, each wrapping a ready-made
 * content block from ComposableLambdas or ScreenLambdas under a fixed group key with tracking off.
 * CastControls draws its default slot contents from these fields: firstLambda for the titled bar's
 * actions, secondLambda to fourthLambda for castControlBarWithDefaults, fifthLambda for the text
 * button, and ninthLambda to eleventhLambda for castControlBar.
 */
package app.cast.compose;

import app.ui.account.ComposableLambdas;

import app.channel.pager.ScreenLambdas;

public abstract class CastControlLambdas {

    /**
     * All fields are final and set once when the class loads, so every caller shares the same
     * lambda instances.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda eighthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda eleventhLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fifthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda ninthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda seventhLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda sixthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda tenthLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;

    static {
        ComposableLambdas instance18 = ComposableLambdas.instance18;
        Object marker = d1.c_2.a_2;
        // Every key below is distinct, so the runtime can tell the groups apart; the false
        // argument turns off tracking for each block.
        firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1748362606, false, instance18);
        secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2034498349, false, ComposableLambdas.instance22);
        thirdLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-32160586, false, ComposableLambdas.instance23);
        fourthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(294320250, false, ComposableLambdas.instance24);
        // The only lambda here that is built from ScreenLambdas; castTextButton shows it as its
        // content.
        fifthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-226693551, false, ScreenLambdas.BackButton);
        sixthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1659173913, false, ComposableLambdas.instance25);
        seventhLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1741858472, false, ComposableLambdas.instance26);
        eighthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(847923561, false, ComposableLambdas.instance27);
        ninthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1153756222, false, ComposableLambdas.instance19);
        tenthLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(8961791, false, ComposableLambdas.instance20);
        eleventhLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-91865925, false, ComposableLambdas.instance21);
    }
}
