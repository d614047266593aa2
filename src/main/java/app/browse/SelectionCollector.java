/*
 * Writes the outcome of loading one selected item into the view model's state. contentType is
 * fixed at construction and decides whether the emitted value is cast to Movie or Show. Success
 * stores the item with the flag false, and failure stores null with the flag true. Each write is a
 * compareAndSet retry loop on the shared state.
 */
package app.browse;

import util.Results;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
public final class SelectionCollector implements FlowCollector {
    /**
     * Only 0 picks the movie branch. Every other value, negatives included, goes to the show
     * branch.
     */
    public final int contentType;
    public final BrowseViewModel viewModel;

    public SelectionCollector(BrowseViewModel viewModel, int contentType) {
        this.contentType = contentType;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object emitted, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int contentType = this.contentType;
        BrowseViewModel viewModel = this.viewModel;
        // Type 0 selects a movie, any other type selects a show
        switch (contentType) {
            case 0:
                {
                    Object result = Results.value(emitted);
                    if (Results.failureOf(result) == null) {
                        Movie movie = (Movie) result;
                        MutableStateFlow state = viewModel.state;
                        Object value;
                        // All the work is in the condition: it re-reads state and repeats until
                        // the copy lands on an unchanged value.
                        while (!state.compareAndSet(value = state.getValue(),
                                BrowseState.copy((BrowseState) value, null, null, null, null, false, movie, false, 191))) {}
                    } else {
                        MutableStateFlow state = viewModel.state;
                        Object value;
                        // Failure stores null, so a previously selected movie is not shown next to
                        // the raised flag.
                        while (!state.compareAndSet(value = state.getValue(),
                                BrowseState.copy((BrowseState) value, null, null, null, null, false, null, true, 127))) {}
                    }
                    return unit;
                }
            default:
                {
                    Object result = Results.value(emitted);
                    if (Results.failureOf(result) == null) {
                        // The cast requires the upstream flow to emit a Show whenever contentType
                        // is not 0.
                        Show show = (Show) result;
                        MutableStateFlow state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                BrowseState.copy((BrowseState) value, null, null, null, null, false, show, false, 63))) {}
                    } else {
                        // Same retry loop as above; on failure the show slot is cleared and the
                        // flag set.
                        MutableStateFlow state = viewModel.state;
                        Object value;
                        while (!state.compareAndSet(value = state.getValue(),
                                BrowseState.copy((BrowseState) value, null, null, null, null, false, null, true, 63))) {}
                    }
                    return unit;
                }
        }
    }
}
