/*
 * Stateless ViewAction. equals treats all ActivateViaIspClicked objects as one value, matching its
 * constant hashCode, so INSTANCE and any freshly built instance are interchangeable in comparisons
 * and hashed collections.
 */
package app.home.viewmodel;

public final class ActivateViaIspClicked implements ViewAction {
    public static final ActivateViaIspClicked INSTANCE = new ActivateViaIspClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ActivateViaIspClicked) && true;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1785430322;
    }

    @Override
    public final String toString() {
        return "ActivateViaIspClicked";
    }
}
