/*
 * A show-details action that pauses the download of one media asset. Two pause actions are equal
 * exactly when their assets are equal, and their hash is the asset's hash.
 */
package app.content.details;

import app1001.common.domain.model.MediaAsset;

import kotlin.jvm.internal.Intrinsics;
public final class PauseDownload implements ShowDetailAction {
    public final MediaAsset asset;

    static {
        MediaAsset.Companion companion = MediaAsset.Companion;
    }

    /**
     * A null asset is rejected here. This lets equals, hashCode and toString use the asset without
     * null checks.
     */
    public PauseDownload(MediaAsset mediaAsset) {
        Intrinsics.checkNotNullParameter(mediaAsset, "asset");
        this.asset = mediaAsset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PauseDownload)) {
            return false;
        }
        PauseDownload pauseDownload = (PauseDownload) obj;
        if (!Intrinsics.areEqual(asset, pauseDownload.asset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return asset.hashCode();
    }

    @Override
    public final String toString() {
        return "PauseDownload(asset=" + asset + ")";
    }
}
