/*
 * Stateless singleton action; any instance of the class equals any other, and the fixed hash keeps
 * them consistent.
 */
package app.movie;

public final class CloseDownloadOverMobileDataDialog implements MovieDetailAction {
    public static final CloseDownloadOverMobileDataDialog INSTANCE = new CloseDownloadOverMobileDataDialog();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CloseDownloadOverMobileDataDialog)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 1925038435;
    }

    public final String toString() {
        return "CloseDownloadOverMobileDataDialog";
    }
}
