/*
 * Immutable snapshot of the movie detail screen: page, loading and error flags, movie, the
 * mobile-data dialog flag and the see-all flag. The (isError, mask) constructor and copy use bit
 * masks to choose which values come from defaults or from a source state. Both end in the main
 * constructor, which rejects a null page or movie. equals, hashCode and toString cover all six
 * fields.
 */
package app.movie;

import app1001.common.domain.model.Movie;
import app1001.common.domain.model.cms.Page;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;

public final class MovieDetailViewState {
    /**
     * Mask 63 sets bits 1 to 32: EMPTY page, isLoading true, isError false, a placeholder movie,
     * and the two remaining flags false.
     */
    public static final MovieDetailViewState DEFAULT = new MovieDetailViewState(false, 63);
    public final Page page;
    public final boolean isLoading;
    public final boolean isError;
    public final Movie movie;
    public final boolean isDownloadOverMobileDataDialogVisible;
    public final boolean hasSeeAll;

    public MovieDetailViewState(Page page, boolean isLoading, boolean isError, Movie movie, boolean isDownloadOverMobileDataDialogVisible, boolean hasSeeAll) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(movie, "movie");
        this.page = page;
        this.isLoading = isLoading;
        this.isError = isError;
        this.movie = movie;
        this.isDownloadOverMobileDataDialogVisible = isDownloadOverMobileDataDialogVisible;
        this.hasSeeAll = hasSeeAll;
    }

    /**
     * Bit 1 gives Page.EMPTY, bit 2 sets isLoading, bit 4 forces isError to false, and bit 8 gives
     * a placeholder Movie. Without bit 1 or bit 8 the main constructor receives null and throws.
     * Bits 16 and 32 have no effect, since the last two flags are always false. For example, 57
     * sets bits 1, 8, 16 and 32, which gives isLoading false and isError as passed.
     */
    public MovieDetailViewState(boolean isError, int mask) {
        this((mask & 1) != 0 ? Page.Companion.getEMPTY() : null, (mask & 2) != 0, (mask & 4) != 0 ? false : isError, (mask & 8) != 0 ? new Movie("", null, null, null, null, null, null, null, null, null, null, 0L, null, null, 0L, 0L, false, 0.0f, null, 0L, null, null, null, null, true, false, null, null, false, 520093694, null) : null, false, false);
    }

    /**
     * Each set bit copies that field from the source state, and each clear bit takes the argument
     * instead. isError has no argument, so without bit 4 the copy's isError is false. For example,
     * mask 49 (1+16+32) keeps the page, dialog flag and hasSeeAll and takes isLoading and movie
     * from the arguments.
     */
    public static MovieDetailViewState copy(MovieDetailViewState movieDetailViewState, Page page, boolean isLoading, Movie movie, boolean isDownloadOverMobileDataDialogVisible, boolean hasSeeAll, int mask) {
        boolean isError = false;
        if ((mask & 1) != 0) {
            page = movieDetailViewState.page;
        }
        if ((mask & 2) != 0) {
            isLoading = movieDetailViewState.isLoading;
        }
        if ((mask & 4) != 0) {
            isError = movieDetailViewState.isError;
        }
        if ((mask & 8) != 0) {
            movie = movieDetailViewState.movie;
        }
        if ((mask & 16) != 0) {
            isDownloadOverMobileDataDialogVisible = movieDetailViewState.isDownloadOverMobileDataDialogVisible;
        }
        if ((mask & 32) != 0) {
            hasSeeAll = movieDetailViewState.hasSeeAll;
        }
        // getClass() throws NullPointerException if the source state is null.
        movieDetailViewState.getClass();
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(movie, "movie");
        return new MovieDetailViewState(page, isLoading, isError, movie, isDownloadOverMobileDataDialogVisible, hasSeeAll);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetailViewState)) {
            return false;
        }
        MovieDetailViewState movieDetailViewState = (MovieDetailViewState) obj;
        if (!Intrinsics.areEqual(this.page, movieDetailViewState.page)) {
            return false;
        }
        if (this.isLoading != movieDetailViewState.isLoading) {
            return false;
        }
        if (this.isError != movieDetailViewState.isError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movie, movieDetailViewState.movie)) {
            return false;
        }
        if (this.isDownloadOverMobileDataDialogVisible != movieDetailViewState.isDownloadOverMobileDataDialogVisible) {
            return false;
        }
        if (this.hasSeeAll == movieDetailViewState.hasSeeAll) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Built from the same six fields that equals compares, so equal states produce equal
        // hashes.
        return Boolean.hashCode(this.hasSeeAll) + HashCombiner.hashBoolean(this.isDownloadOverMobileDataDialogVisible, (this.movie.hashCode() + HashCombiner.hashBoolean(this.isError, HashCombiner.hashBoolean(this.isLoading, this.page.hashCode() * 31, 31), 31)) * 31, 31);
    }

    public final String toString() {
        return "MovieDetailViewState(page=" + this.page + ", isLoading=" + this.isLoading + ", isError=" + this.isError
                + ", movie=" + this.movie + ", isDownloadOverMobileDataDialogVisible="
                + this.isDownloadOverMobileDataDialogVisible + ", hasSeeAll=" + this.hasSeeAll + ")";
    }
}
