package app.browse;

import app1001.common.domain.model.cms.Container;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * One CMS container row's state in app.home.cms.ContainerListViewModel: the container and its
 * template, the row's items, whether a page is loading or the load failed, the page last fetched
 * and whether more follow. Written from its callers (ContainerListViewModel,
 * ContainerFetchCollector), which build it with a default mask and copy it through
 * {@link #copy$default}; mask bit n keeps field n (container 1, template 2, items 4, isLoading 8,
 * isError 16, page 32, hasMore 64; bits 128 and 256 name no field a caller reads).
 */
public final class ContainerState {
    public final Container container;
    public final Container.Template template;
    public final List items;
    public final boolean isLoading;
    public final boolean isError;
    public final int page;
    public final boolean hasMore;

    public ContainerState(Container container, Container.Template template, List items, boolean isLoading, boolean isError, int page, boolean hasMore) {
        this.container = container;
        this.template = template;
        this.items = items;
        this.isLoading = isLoading;
        this.isError = isError;
        this.page = page;
        this.hasMore = hasMore;
    }

    /** A new row: no items, not loading, no error, page 0, no more pages (the unused int and the mask are the callers'). */
    public ContainerState(Container container, Container.Template template, int unused, int mask) {
        this(container, template, CollectionsKt.emptyList(), false, false, 0, false);
    }

    /** A copy taking items, isLoading, isError, page and hasMore from the arguments whose mask bit is clear. */
    public static ContainerState copy$default(ContainerState state, List items, boolean isLoading, boolean isError, int page, boolean hasMore, int mask) {
        return new ContainerState(state.container, state.template,
                (mask & 4) != 0 ? state.items : items,
                (mask & 8) != 0 ? state.isLoading : isLoading,
                (mask & 16) != 0 ? state.isError : isError,
                (mask & 32) != 0 ? state.page : page,
                (mask & 64) != 0 ? state.hasMore : hasMore);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContainerState)) return false;
        ContainerState other = (ContainerState) obj;
        return container.equals(other.container) && template.equals(other.template) && items.equals(other.items)
                && isLoading == other.isLoading && isError == other.isError && page == other.page && hasMore == other.hasMore;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(container, template, items, isLoading, isError, page, hasMore);
    }
}
