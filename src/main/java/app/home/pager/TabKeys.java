/*
 * Builds four composable lambdas once, at class initialization, one for each TabContent value.
 * Each is created with a fixed key and with tracking off, so every caller shares the same instance
 * and composition can identify it by that key.
 */
package app.home.pager;

import app.resetpassword.ui.TabContent;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabKeys {
    public static final ComposableLambda pageKey;
    public static final ComposableLambda listKey;
    public static final ComposableLambda gridKey;
    public static final ComposableLambda heroKey;

    static {
        // Each key wraps one enum constant, so the four lambdas always correspond to PAGE, LIST,
        // GRID and HERO.
        TabContent pageContent = TabContent.PAGE;
        // Read only so that d1.c_2 is initialized before the keys are built.
        Object lambdaSupport = ComposableLambdaKt.class;
        pageKey = ComposableLambdaKt.composableLambdaInstance(782382257, false, pageContent);
        TabContent listContent = TabContent.LIST;
        listKey = ComposableLambdaKt.composableLambdaInstance(-965535786, false, listContent);
        TabContent gridContent = TabContent.GRID;
        gridKey = ComposableLambdaKt.composableLambdaInstance(1262984544, false, gridContent);
        TabContent heroContent = TabContent.HERO;
        heroKey = ComposableLambdaKt.composableLambdaInstance(-1285106286, false, heroContent);
    }
}
