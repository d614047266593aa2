package app.cast.compose;

import app.ui.account.ComposableLambdas;

import app.channel.pager.ScreenLambdas;

/**
 * Slot defaults for CastControls: firstLambda is the actions default in castTitledControlBar,
 * second to fourth are the leading, center and trailing defaults of castControlBarWithDefaults,
 * and ninth to eleventh those of castControlBar. fifthLambda is castTextButton's content.
 * Declaration order differs from creation order.
 */
public abstract class CastControlLambdas {

    public static final d1.b_2 eighthLambda;
    public static final d1.b_2 eleventhLambda;
    public static final d1.b_2 fifthLambda;
    public static final d1.b_2 firstLambda;
    public static final d1.b_2 fourthLambda;
    public static final d1.b_2 ninthLambda;
    public static final d1.b_2 secondLambda;
    public static final d1.b_2 seventhLambda;
    public static final d1.b_2 sixthLambda;
    public static final d1.b_2 tenthLambda;
    public static final d1.b_2 thirdLambda;

    static {
        ComposableLambdas instance18 = ComposableLambdas.instance18;
        Object marker = d1.c_2.a_2;
        firstLambda = new d1.b_2(-1748362606, instance18, false);
        secondLambda = new d1.b_2(-2034498349, ComposableLambdas.instance22, false);
        thirdLambda = new d1.b_2(-32160586, ComposableLambdas.instance23, false);
        fourthLambda = new d1.b_2(294320250, ComposableLambdas.instance24, false);
        fifthLambda = new d1.b_2(-226693551, ScreenLambdas.BackButton, false);
        sixthLambda = new d1.b_2(-1659173913, ComposableLambdas.instance25, false);
        seventhLambda = new d1.b_2(1741858472, ComposableLambdas.instance26, false);
        eighthLambda = new d1.b_2(847923561, ComposableLambdas.instance27, false);
        ninthLambda = new d1.b_2(-1153756222, ComposableLambdas.instance19, false);
        tenthLambda = new d1.b_2(8961791, ComposableLambdas.instance20, false);
        eleventhLambda = new d1.b_2(-91865925, ComposableLambdas.instance21, false);
    }
}
