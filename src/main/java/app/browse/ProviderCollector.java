/*
 * Applies each paged load outcome to the tvShows section of the shared browse state. On success
 * the items are replaced or extended, and the page and hasMore come from the result. On failure
 * the items go, the page returns to 0, hasMore becomes false and the error-position flag is
 * raised.
 */
package app.browse;

import util.Results;
import j7.PagedResult;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.collections.CollectionsKt;
public final class ProviderCollector implements FlowCollector {
    public final BrowseViewModel viewModel;

    public ProviderCollector(BrowseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        // A null failure is treated as success, and the value is read as a PagedResult.
        Object value = Results.value(emitted);
        Throwable error = Results.failureOf(value);
        BrowseViewModel viewModel = this.viewModel;
        if (error == null) {
            PagedResult result = (PagedResult) value;
            MutableStateFlow state = viewModel.state;
            Object current;
            BrowseState browseState;
            BrowseSection section;
            List list;
            // Snapshot, rebuild and compareAndSet, repeated until no concurrent write intervenes,
            // so other sections' changes are kept.
            do {
                Object stateValue;
                current = stateValue = state.getValue();
                browseState = (BrowseState) stateValue;
                section = browseState.tvShows;
                // The first page replaces the items, later pages are combined with the loaded ones
                if (section.page == 0) {
                    list = result.items;
                } else {
                    Collection loaded = (Collection) section.items;
                    // Loaded items come first. Ten loaded and ten new give twenty, in a freshly
                    // built list.
                    list = CollectionsKt.plus(loaded, (Iterable) result.items);
                }
            } while (!state.compareAndSet(current,
                    BrowseState.copy(browseState, null, BrowseSection.copy(section, list, false, false, result.page, result.hasMore, 387), null, null, false, null, false, 253)));
        } else {
            // Page 0 after a failure means the next success replaces the items rather than
            // appending.
            MutableStateFlow state = viewModel.state;
            Object current;
            BrowseState browseState;
            do {
                Object stateValue;
                current = stateValue = state.getValue();
                browseState = (BrowseState) stateValue;
            } while (!state.compareAndSet(current,
                    BrowseState.copy(browseState, null, BrowseSection.copy(browseState.tvShows, null, false, true, 0, false, 487), null, null, false, null, false, 253)));
        }
        return Unit.INSTANCE;
    }
}
