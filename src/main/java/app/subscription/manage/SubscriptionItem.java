package app.subscription.manage;

// Base class for manage subscription items: an icon and a title resource
public abstract class SubscriptionItem {
    /**
     * Both fields hold Android resource ids, fixed per item at construction.
     */
    public final int iconRes;
    public final int titleRes;

    public SubscriptionItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
