/*
 * Action that carries the media asset whose download is to be paused; equality, hash and text form
 * all follow the asset.
 */
package app.movie;

import app1001.common.domain.model.MediaAsset;

import kotlin.jvm.internal.Intrinsics;

public final class PauseDownload implements MovieDetailAction {
    public final MediaAsset asset;

    static {
        MediaAsset.Companion companion = MediaAsset.Companion;
    }

    public PauseDownload(MediaAsset asset) {
        // Rejecting a null asset here means hashCode never meets a null asset.
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.asset = asset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PauseDownload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.asset, ((PauseDownload) obj).asset)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.asset.hashCode();
    }

    public final String toString() {
        return "PauseDownload(asset=" + this.asset + ")";
    }
}
