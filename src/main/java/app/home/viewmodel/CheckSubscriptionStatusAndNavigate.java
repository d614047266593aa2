/*
 * ViewAction wrapping one Media. Two actions are equal exactly when their media are equal, and
 * hashCode and toString both delegate to that media.
 */
package app.home.viewmodel;

import app1001.common.domain.model.Media;
import kotlin.jvm.internal.Intrinsics;

public final class CheckSubscriptionStatusAndNavigate implements ViewAction {
    public final Media media;

    static {
        int i = Media.$stable;
    }

    public CheckSubscriptionStatusAndNavigate(Media media) {
        // A null media throws here before the field is set, which lets hashCode call
        // media.hashCode() without guarding against null.
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = media;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckSubscriptionStatusAndNavigate) && Intrinsics.areEqual(this.media, ((CheckSubscriptionStatusAndNavigate) obj).media);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckSubscriptionStatusAndNavigate(media=" + this.media + ")";
    }
}
