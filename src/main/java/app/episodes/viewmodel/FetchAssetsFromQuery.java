/*
 * Action carrying a page offset to fetch from, compared by value. Two instances with the same
 * offset are equal and hash to that offset.
 */
package app.episodes.viewmodel;

public final class FetchAssetsFromQuery implements AssetsAction {
    public final int offset;

    public FetchAssetsFromQuery(int i) {
        this.offset = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchAssetsFromQuery)) {
            return false;
        }
        FetchAssetsFromQuery fetchAssetsFromQuery = (FetchAssetsFromQuery) obj;
        return this.offset == fetchAssetsFromQuery.offset;
    }

    public int hashCode() {
        return this.offset;
    }

    public String toString() {
        return "FetchAssetsFromQuery(offset=" + this.offset + ')';
    }
}
