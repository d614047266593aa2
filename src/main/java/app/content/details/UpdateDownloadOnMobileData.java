/*
 * A show-details action with no data, reached through INSTANCE. Equality is by type, so every
 * instance equals every other.
 */
package app.content.details;

public final class UpdateDownloadOnMobileData implements ShowDetailAction {
    public static final UpdateDownloadOnMobileData INSTANCE = new UpdateDownloadOnMobileData();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateDownloadOnMobileData)) {
            return false;
        }
        UpdateDownloadOnMobileData updateDownloadOnMobileData = (UpdateDownloadOnMobileData) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, required so that instances which are all equal also hash alike.
        return 437843805;
    }

    @Override
    public final String toString() {
        return "UpdateDownloadOnMobileData";
    }
}
