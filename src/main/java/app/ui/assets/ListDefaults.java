/*
 * Creates one d1.b_2 in the static initializer around ButtonLambdas.fullSpanItemContent and
 * exposes it as defaultConfig.
 */
package app.ui.assets;

import app.subscription.ui2.ButtonLambdas;

public abstract class ListDefaults {
    public static final d1.b_2 defaultConfig;

    static {
        Object key = d1.c_2.a_2;
        d1.b_2 cached = new d1.b_2(1783958486, ButtonLambdas.fullSpanItemContent, false);
        defaultConfig = cached;
    }
}
