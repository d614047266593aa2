/*
 * Download request action that carries one movie. Two instances are equal when their movies are
 * equal, and the hash and the text form are both derived from the movie.
 */
package app.movie;

import app1001.common.domain.model.Movie;

import kotlin.jvm.internal.Intrinsics;

public final class AddDownload implements MovieDetailAction {
    public final Movie movie;

    static {
        Movie.Companion companion = Movie.Companion;
    }

    public AddDownload(Movie movie) {
        this.movie = movie;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddDownload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movie, ((AddDownload) obj).movie)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The constructor does not check movie, so this throws NullPointerException when the
        // action was built with null.
        return this.movie.hashCode();
    }

    public final String toString() {
        return "AddDownload(movie=" + this.movie + ")";
    }
}
