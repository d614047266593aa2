/*
 * Base for the sheets shown during subscription. It holds resource ids for title, image and
 * description, optional button ids, full-screen and retry flags, and an optional error code.
 * Subclasses pass fixed values plus a mask to the constructor.
 */
package app.subscription.ui;

public abstract class SubscriptionSheetState {
    public final int descriptionRes;
    public final int imageRes;
    public final boolean isFullScreen;
    public final boolean isRetryable;
    public final Integer primaryButtonRes;
    public final Integer secondaryButtonRes;
    public final int titleRes;
    public final Integer errorCodeValue;

    // Set bits of defaultsMask replace the matching argument by its default
    public SubscriptionSheetState(int titleRes, int imageRes, int descriptionRes, Integer primaryButtonRes,
            Integer secondaryButtonRes, boolean isFullScreen, Integer errorCodeValue, int defaultsMask) {
        // Only bits 0x8, 0x10, 0x20 and 0x80 are read. Title, image, description and isFullScreen
        // always come straight from the arguments.
        Integer primary = (defaultsMask & 8) != 0 ? null : primaryButtonRes;
        Integer secondary = (defaultsMask & 0x10) != 0 ? null : secondaryButtonRes;
        // isRetryable has no argument: it is true exactly when bit 0x20 is set, so mask 40 gives
        // true and mask 144 gives false.
        boolean retryable = (defaultsMask & 0x20) != 0;
        Integer errorCode = (defaultsMask & 0x80) != 0 ? null : errorCodeValue;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
        this.descriptionRes = descriptionRes;
        this.primaryButtonRes = primary;
        this.secondaryButtonRes = secondary;
        this.isRetryable = retryable;
        this.isFullScreen = isFullScreen;
        this.errorCodeValue = errorCode;
    }
}
