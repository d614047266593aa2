package app.browse;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One result section of the search screen (movies, TV shows or series): its title, the items
 * loaded so far, whether a load is running or failed, the last page loaded and whether more
 * follow.
 */
public final class BrowseSection {
    public static final int $stable = 8;

    public final int titleRes;
    public final List items;
    public final boolean isLoading;
    public final boolean error;
    public final int page;
    public final boolean hasMore;

    public BrowseSection(int titleRes, List items, boolean isLoading, boolean error, int page, boolean hasMore) {
        this.titleRes = titleRes;
        this.items = items;
        this.isLoading = isLoading;
        this.error = error;
        this.page = page;
        this.hasMore = hasMore;
    }

    /** An empty tab titled by titleRes (SearchEventHandler's TabState(title)): LabelFactory's section. */
    public BrowseSection(int titleRes) {
        this(titleRes, CollectionsKt.emptyList(), false, false, 0, false);
    }

    /** Whether SearchViewEvent.LoadSelectedTabs loads this tab's next page: more results follow. */
    public boolean isSelected() {
        return hasMore;
    }

    /** The page SearchViewEvent.LoadSelectedTabs loads for this tab: the one after the last loaded. */
    public int getIndex() {
        return page + 1;
    }

    /**
     * A copy with the given values; a set bit of mask keeps the section's own value instead (bit 2
     * items, 3 isLoading, 4 error, 5 page, 6 hasMore; the other bits name no field of this class).
     */
    public static BrowseSection copy(BrowseSection section, List items, boolean isLoading, boolean error, int page, boolean hasMore, int mask) {
        return new BrowseSection(section.titleRes,
                (mask & 4) != 0 ? section.items : (items == null ? CollectionsKt.emptyList() : items),
                (mask & 8) != 0 ? section.isLoading : isLoading,
                (mask & 16) != 0 ? section.error : error,
                (mask & 32) != 0 ? section.page : page,
                (mask & 64) != 0 ? section.hasMore : hasMore);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BrowseSection)) return false;
        BrowseSection that = (BrowseSection) other;
        return titleRes == that.titleRes && items.equals(that.items) && isLoading == that.isLoading && error == that.error
                && page == that.page && hasMore == that.hasMore;
    }

    @Override
    public int hashCode() {
        int result = titleRes;
        result = 31 * result + items.hashCode();
        result = 31 * result + (isLoading ? 1 : 0);
        result = 31 * result + (error ? 1 : 0);
        result = 31 * result + page;
        return 31 * result + (hasMore ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BrowseSection(titleRes=" + titleRes + ", items=" + items + ", isLoading=" + isLoading + ", error=" + error
                + ", page=" + page + ", hasMore=" + hasMore + ")";
    }
}
