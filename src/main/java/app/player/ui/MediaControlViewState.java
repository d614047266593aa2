/*
 * Immutable value pairing the player's duration and progress as display strings with their numeric
 * long forms; equality, hashing and text form are built from all four fields.
 */
package app.player.ui;

import kotlin.jvm.internal.Intrinsics;

public final class MediaControlViewState {
    public final String duration;
    public final String progress;
    public final long durationLong;
    public final long progressLong;

    /**
     * Empty strings and zero for both numbers.
     */
    public MediaControlViewState() {
        this("", "", 0L, 0L);
    }

    public MediaControlViewState(String duration, String progress, long durationLong, long progressLong) {
        // A null string throws here, so both string fields are never null and hashCode calls their
        // hashCode directly.
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(progress, "progress");
        this.duration = duration;
        this.progress = progress;
        this.durationLong = durationLong;
        this.progressLong = progressLong;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaControlViewState)) {
            return false;
        }
        MediaControlViewState mediaControlViewState = (MediaControlViewState) obj;
        // Strings and numbers are compared separately, so two states with equal text but different
        // long values are unequal.
        return Intrinsics.areEqual(this.duration, mediaControlViewState.duration) && Intrinsics.areEqual(this.progress, mediaControlViewState.progress) && this.durationLong == mediaControlViewState.durationLong && this.progressLong == mediaControlViewState.progressLong;
    }

    @Override
    public final int hashCode() {
        // Fields fold in the order duration, progress, durationLong, progressLong with multiplier
        // 31, the same fields equals compares, so equal states hash alike.
        return Long.hashCode(this.progressLong) + ((this.duration.hashCode() * 31 + this.progress.hashCode()) * 31 + Long.hashCode(this.durationLong)) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MediaControlViewState(duration=").append(this.duration).append(", progress=").append(this.progress)
                .append(", durationLong=").append(this.durationLong).append(", progressLong=").append(this.progressLong).append(")").toString();
    }
}
