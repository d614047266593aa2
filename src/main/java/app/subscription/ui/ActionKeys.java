package app.subscription.ui;

import app.channel.pager.ScreenLambdas;

public abstract class ActionKeys {

    public static final d1.b_2 voucherPlaceholderTextKey;

    public static final d1.b_2 voucherIconKey;

    static {
        ScreenLambdas placeholderText = ScreenLambdas.VoucherPlaceholderText;
        // Reading d1.c_2.a_2 initializes that class after ScreenLambdas and before either key is
        // built.
        Object ignored = d1.c_2.a_2;
        voucherPlaceholderTextKey = new d1.b_2(-1362509466, placeholderText, false);
        ScreenLambdas icon = ScreenLambdas.VoucherIcon;
        voucherIconKey = new d1.b_2(-1929421499, icon, false);
    }
}
