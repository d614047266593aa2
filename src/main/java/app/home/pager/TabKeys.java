package app.home.pager;

import app.resetpassword.ui.TabContent;

import d1.b_2;

/**
 * Four shared keys, one per TabContent value, built once when the class is first used. All four
 * pass false as the last argument.
 */
public abstract class TabKeys {
    public static final b_2 pageKey;
    public static final b_2 listKey;
    public static final b_2 gridKey;
    public static final b_2 heroKey;

    static {
        TabContent pageContent = TabContent.PAGE;
        // Read only so that d1.c_2 is initialized before the keys are built.
        Object lambdaSupport = d1.c_2.a_2;
        pageKey = new b_2(782382257, pageContent, false);
        TabContent listContent = TabContent.LIST;
        listKey = new b_2(-965535786, listContent, false);
        TabContent gridContent = TabContent.GRID;
        gridKey = new b_2(1262984544, gridContent, false);
        TabContent heroContent = TabContent.HERO;
        heroKey = new b_2(-1285106286, heroContent, false);
    }
}
