package app.systemui;

import app.subscription.ui2.LocalErrorLambda;

import app.compose2.m3_2;

/**
 * Both styles are created once, at class load, from LocalErrorLambda lambdas.
 */
public abstract class TextStyles {
    public static final m3_2 titleStyle = new m3_2(LocalErrorLambda.titleStyleErrorLambda);
    public static final m3_2 bodyStyle = new m3_2(LocalErrorLambda.localeCodeErrorLambda);
}
