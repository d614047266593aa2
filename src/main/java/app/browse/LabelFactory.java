package app.browse;

import kotlin.collections.CollectionsKt;

/** Builds the empty result sections of the search screen from their title resources. */
public final class LabelFactory {
    private LabelFactory() {
    }

    /** An empty section titled by titleRes: no items, not loading, first page. */
    public static BrowseSection create(int titleRes) {
        return new BrowseSection(titleRes, CollectionsKt.emptyList(), false, false, 0, false);
    }
}
