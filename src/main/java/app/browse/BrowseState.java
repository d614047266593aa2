package app.browse;

import androidx.compose.ui.text.input.TextFieldValue;

import app1001.common.domain.model.cms.Page;

import java.util.Objects;

/**
 * The search screen's state: the three result sections, the search field, whether no search has
 * run yet, the page shown before a search, and the selected result (a Movie or a Show) or whether
 * loading it failed.
 */
public final class BrowseState {
    public static final int $stable = 8;

    public final BrowseSection movies;
    public final BrowseSection tvShows;
    public final BrowseSection series;
    public final TextFieldValue query;
    public final boolean isIdle;
    public final Page page;
    public final Object selection;
    public final boolean selectionError;

    public BrowseState(BrowseSection movies, BrowseSection tvShows, BrowseSection series, TextFieldValue query, boolean isIdle, Page page,
            Object selection, boolean selectionError) {
        this.movies = movies;
        this.tvShows = tvShows;
        this.series = series;
        this.query = query;
        this.isIdle = isIdle;
        this.page = page;
        this.selection = selection;
        this.selectionError = selectionError;
    }

    /**
     * A copy with the given values; a set bit of mask keeps the state's own value instead (bit 0
     * movies, 1 tvShows, 2 series, 3 query, 4 isIdle, 5 page (always kept), 6 selection, 7
     * selectionError).
     */
    public static BrowseState copy(BrowseState state, BrowseSection movies, BrowseSection tvShows, BrowseSection series, TextFieldValue query,
            boolean isIdle, Object selection, boolean selectionError, int mask) {
        return new BrowseState(
                (mask & 1) != 0 ? state.movies : movies,
                (mask & 2) != 0 ? state.tvShows : tvShows,
                (mask & 4) != 0 ? state.series : series,
                (mask & 8) != 0 ? state.query : query,
                (mask & 16) != 0 ? state.isIdle : isIdle,
                state.page,
                (mask & 64) != 0 ? state.selection : selection,
                (mask & 128) != 0 ? state.selectionError : selectionError);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrowseState)) return false;
        BrowseState that = (BrowseState) other;
        return movies.equals(that.movies) && tvShows.equals(that.tvShows) && series.equals(that.series) && query.equals(that.query)
                && isIdle == that.isIdle && page.equals(that.page) && Objects.equals(selection, that.selection)
                && selectionError == that.selectionError;
    }

    @Override
    public int hashCode() {
        return Objects.hash(movies, tvShows, series, query, isIdle, page, selection, selectionError);
    }

    @Override
    public String toString() {
        return "BrowseState(movies=" + movies + ", tvShows=" + tvShows + ", series=" + series + ", query=" + query + ", isIdle=" + isIdle
                + ", page=" + page + ", selection=" + selection + ", selectionError=" + selectionError + ")";
    }
}
