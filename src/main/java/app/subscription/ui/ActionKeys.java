/*
 * Wraps the VoucherPlaceholderText and VoucherIcon lambdas of ScreenLambdas once at class load.
 * Each becomes an untracked ComposableLambdaImpl with its own fixed key, shared by every caller
 * through a static field.
 */
package app.subscription.ui;

import app.channel.pager.ScreenLambdas;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActionKeys {

    public static final ComposableLambdaImpl voucherPlaceholderTextKey;

    public static final ComposableLambdaImpl voucherIconKey;

    static {
        ScreenLambdas placeholderText = ScreenLambdas.VoucherPlaceholderText;
        Object ignored = ComposableLambdaKt.SLOTS_PER_INT;
        voucherPlaceholderTextKey = new ComposableLambdaImpl(-1362509466, false, placeholderText);
        ScreenLambdas icon = ScreenLambdas.VoucherIcon;
        voucherIconKey = new ComposableLambdaImpl(-1929421499, false, icon);
    }
}
