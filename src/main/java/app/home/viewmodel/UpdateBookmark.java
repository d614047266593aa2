/*
 * ViewAction carrying a progress and a duration as longs; two actions are equal only when both
 * values match, and toString prints both in that order.
 */
package app.home.viewmodel;

import app.ui.compose.StringBuilderHelpers;

public final class UpdateBookmark implements ViewAction {
    public final long progress;
    public final long duration;

    public UpdateBookmark(long progress, long duration) {
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateBookmark)) {
            return false;
        }
        UpdateBookmark updateBookmark = (UpdateBookmark) obj;
        if (this.progress != updateBookmark.progress) {
            return false;
        }
        return this.duration == updateBookmark.duration;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(v) is (int)(v ^ (v >>> 32)), so small values hash to themselves. Progress
        // 2 and duration 10 give 10 + 2*31 = 72, while swapping them gives 2 + 10*31 = 312, so the
        // order of the two values matters.
        return Long.hashCode(this.duration) + (Long.hashCode(this.progress) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateBookmark(progress=");
        sb.append(this.progress);
        sb.append(", duration=");
        return StringBuilderHelpers.appendLongAndBuild(sb, this.duration, ")");
    }
}
