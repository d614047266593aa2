/*
 * A show-details action with no data, shared through INSTANCE. Equality goes by type alone, so any
 * two instances compare equal.
 */
package app.content.details;

public final class FetchOrRefreshShowDetailsPage implements ShowDetailAction {
    public static final FetchOrRefreshShowDetailsPage INSTANCE = new FetchOrRefreshShowDetailsPage();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FetchOrRefreshShowDetailsPage)) {
            return false;
        }
        FetchOrRefreshShowDetailsPage fetchOrRefreshShowDetailsPage = (FetchOrRefreshShowDetailsPage) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash is needed because equals treats every instance alike, so all instances must
        // hash the same.
        return -984052299;
    }

    @Override
    public final String toString() {
        return "FetchOrRefreshShowDetailsPage";
    }
}
