/*
 * Single shared server error sheet that shows the invalid subscription texts, server icon and
 * retry button, passing 66 in the code slot.
 */
package app.subscription.ui;

import tv.app1001.android.R;

public final class ServerErrorRetry extends SubscriptionSheetState {
    public static final ServerErrorRetry INSTANCE = new ServerErrorRetry();

    public ServerErrorRetry() {
        super(R.string.invalidSubscriptionTitle, R.drawable.ic_server_error, R.string.invalidSubscriptionMessage, (Integer) null, R.string.retryPayment, false, 66, 40);
    }
}
