/*
 * Stateless singleton action; any instance of the class equals any other, and
 * MovieDetailViewModel.onAction takes no step for it.
 */
package app.movie;

public final class UpdateDownloadOnMobileData implements MovieDetailAction {
    public static final UpdateDownloadOnMobileData INSTANCE = new UpdateDownloadOnMobileData();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateDownloadOnMobileData)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 2028162113;
    }

    public final String toString() {
        return "UpdateDownloadOnMobileData";
    }
}
