/*
 * Holds the cast playback position and the total length as an immutable pair of longs, with
 * equals, hashCode and toString each built from both fields.
 */
package app.asset.sync;

import util.ToStringHelper;

public final class CastExpandedProgressState {

    public final long currentDuration;

    public final long totalDuration;

    public CastExpandedProgressState(long currentDuration, long totalDuration) {
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof CastExpandedProgressState)) {
            return false;
        }
        CastExpandedProgressState castExpandedProgressState = (CastExpandedProgressState) obj;
        if (this.currentDuration != castExpandedProgressState.currentDuration) {
            return false;
        }
        return this.totalDuration == castExpandedProgressState.totalDuration;
    }

    @Override
    public final int hashCode() {
        // Example: current 2 and total 5 give 31 * 2 + 5 = 67. The (-1, -1) starting state hashes
        // to 0, because Long.hashCode(-1) is 0. Overflow wraps silently.
        return Long.hashCode(this.totalDuration) + (Long.hashCode(this.currentDuration) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CastExpandedProgressState(currentDuration=");
        sb.append(this.currentDuration);
        sb.append(", totalDuration=");
        // ToStringHelper.finish receives the builder, totalDuration and the closing parenthesis.
        return ToStringHelper.finish(sb, this.totalDuration, ")");
    }
}
