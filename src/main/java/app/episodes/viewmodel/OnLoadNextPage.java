/*
 * Action asking CategoryViewModel.onAction to load the page that starts at offset. Instances with
 * the same offset are equal and hash to that offset.
 */
package app.episodes.viewmodel;

public final class OnLoadNextPage implements CategoryAction {
    public final int offset;

    public OnLoadNextPage(int i) {
        this.offset = i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnLoadNextPage)) {
            return false;
        }
        OnLoadNextPage onLoadNextPage = (OnLoadNextPage) obj;
        return this.offset == onLoadNextPage.offset;
    }

    public int hashCode() {
        return this.offset;
    }

    public String toString() {
        return "OnLoadNextPage(offset=" + this.offset + ')';
    }
}
