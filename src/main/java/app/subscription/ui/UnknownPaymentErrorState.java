/*
 * Error sheet carrying a numeric error code. Mask 40 (0x20 | 0x8) drops the primary button, keeps
 * the try-again secondary button and the code, and marks the sheet retryable.
 */
package app.subscription.ui;

import tv.app1001.android.R;

public final class UnknownPaymentErrorState extends SubscriptionSheetState {
    /**
     * Keeps the code as a plain int alongside errorCodeValue; equals, hashCode and toString use
     * only this field, so two instances with the same code are equal.
     */
    public final int errorCode;

    public UnknownPaymentErrorState(int errorCode) {
        super(R.string.unknown_error, R.drawable.ic_server_error, R.string.unknown_error_description, (Integer) null, Integer.valueOf((int)(int)R.string.tryAgain), false, Integer.valueOf((int)errorCode), 40);
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UnknownPaymentErrorState) && this.errorCode == ((UnknownPaymentErrorState) obj).errorCode;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.errorCode);
    }

    @Override
    public String toString() {
        return util.ToStringHelper.appendValueAndClose(new StringBuilder("UnknownPaymentError(code="), this.errorCode, ")");
    }
}
