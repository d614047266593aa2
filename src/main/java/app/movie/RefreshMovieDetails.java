/*
 * Stateless singleton action that MovieDetailViewModel.onAction answers by loading the movie
 * again; any instance of the class equals any other.
 */
package app.movie;

public final class RefreshMovieDetails implements MovieDetailAction {
    public static final RefreshMovieDetails INSTANCE = new RefreshMovieDetails();

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RefreshMovieDetails)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return 1065258120;
    }

    public final String toString() {
        return "RefreshMovieDetails";
    }
}
