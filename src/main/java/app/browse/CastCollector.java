/*
 * Applies each paged load outcome to the movies section of the view model's shared state. A
 * success replaces or extends the section's items and records the result's page and hasMore. A
 * failure drops the items, resets the page to 0 and turns on the flag that success turns off.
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
public final class CastCollector implements FlowCollector {
    public final BrowseViewModel viewModel;

    public CastCollector(BrowseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        // A null failure counts as success, and the value is then cast to PagedResult.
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
            // Read, build, then compareAndSet, retried until no other writer changed the state in
            // between. The list is rebuilt from the fresh state on each retry, so concurrent
            // updates to other sections survive.
            do {
                Object stateValue;
                current = stateValue = state.getValue();
                browseState = (BrowseState) stateValue;
                section = browseState.movies;
                // The first page replaces the items, later pages are combined with the loaded ones
                if (section.page == 0) {
                    list = result.items;
                } else {
                    Collection loaded = (Collection) section.items;
                    // With 20 items loaded and 20 more arriving, the section ends with 40, old
                    // ones first. plus builds a new list and leaves the loaded one untouched.
                    list = CollectionsKt.plus(loaded, (Iterable) result.items);
                }
            } while (!state.compareAndSet(current,
                    BrowseState.copy(browseState, BrowseSection.copy(section, list, false, false, result.page, result.hasMore, 387), null, null, null, false, null, false,
                    254)));
        } else {
            // Because the page drops to 0 here, the next successful load replaces the items
            // instead of appending to a cleared list.
            MutableStateFlow state = viewModel.state;
            Object current;
            BrowseState browseState;
            do {
                Object stateValue;
                current = stateValue = state.getValue();
                browseState = (BrowseState) stateValue;
            } while (!state.compareAndSet(current,
                    BrowseState.copy(browseState, BrowseSection.copy(browseState.movies, null, false, true, 0, false, 487), null, null, null, false, null, false,
                    254)));
        }
        return Unit.INSTANCE;
    }
}
