/*
 * Immutable set of five boolean flags for a containers screen, built through a mask-driven
 * constructor. DEFAULT is the all-false state, and equals, hashCode and toString all walk the five
 * flags in the same order.
 */
package app.home.viewmodel;

import app.ui.compose.StringBuilderHelpers;
import player.PlayerController;

public final class ContainersViewState {
    /**
     * Mask 31 is 1+2+4+8+16, so bits 4, 8 and 16 are all set and each passed flag is reset, giving
     * false for every flag.
     */
    public static final ContainersViewState DEFAULT = new ContainersViewState(false, false, false, 31);
    public final boolean hasNoContent;
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean shouldAddTopPadding;

    /**
     * isLoading and isRefreshing always come out false, and bits 1 and 2 of mask are not read.
     * Example: (true, false, true, 4) clears shouldAddTopPadding but keeps isError false and
     * hasNoContent true.
     */
    public ContainersViewState(boolean shouldAddTopPadding, boolean isError, boolean hasNoContent, int mask) {
        // Bits 4, 8 and 16 of the mask reset the matching flag to its default.
        shouldAddTopPadding = (mask & 4) != 0 ? false : shouldAddTopPadding;
        isError = (mask & 8) != 0 ? false : isError;
        hasNoContent = (mask & 16) != 0 ? false : hasNoContent;
        this.isLoading = false;
        this.isRefreshing = false;
        this.shouldAddTopPadding = shouldAddTopPadding;
        this.isError = isError;
        this.hasNoContent = hasNoContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainersViewState)) {
            return false;
        }
        ContainersViewState containersViewState = (ContainersViewState) obj;
        if (this.isLoading != containersViewState.isLoading) {
            return false;
        }
        if (this.isRefreshing != containersViewState.isRefreshing) {
            return false;
        }
        if (this.shouldAddTopPadding != containersViewState.shouldAddTopPadding) {
            return false;
        }
        if (this.isError != containersViewState.isError) {
            return false;
        }
        return this.hasNoContent == containersViewState.hasNoContent;
    }

    @Override
    public final int hashCode() {
        // Starts from isLoading's hash times 31, then folds in isRefreshing, shouldAddTopPadding
        // and isError through PlayerController.combineHash, passing 31 each time, and finally adds
        // hasNoContent's hash; the field order matches equals.
        return Boolean.hashCode(this.hasNoContent) + PlayerController.combineHash(this.isError, PlayerController.combineHash(this.shouldAddTopPadding, PlayerController.combineHash(this.isRefreshing, Boolean.hashCode(this.isLoading) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContainersViewState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isRefreshing=");
        sb.append(this.isRefreshing);
        sb.append(", shouldAddTopPadding=");
        sb.append(this.shouldAddTopPadding);
        sb.append(", isError=");
        sb.append(this.isError);
        sb.append(", hasNoContent=");
        return StringBuilderHelpers.appendBooleanAndBuild(sb, this.hasNoContent, ")");
    }
}
