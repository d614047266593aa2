/*
 * Replaces a SeriesViewModel's items with each emitted list in one retrying compareAndSet step.
 * Mask 161 keeps title, hasMorePage and template. The offset becomes the list size (12 items give
 * offset 12), and the asset type becomes SHOW.
 */
package app.episodes.viewmodel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

import kotlin.Unit;

public final class ListCollector implements FlowCollector {
    public final SeriesViewModel viewModel;

    public ListCollector(SeriesViewModel seriesViewModel) {
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object value;
        final List list = (List) obj;
        final MutableStateFlow accountFlowSource = this.viewModel.uiState;
        do {
            value = accountFlowSource.getValue();
        } while (!accountFlowSource.compareAndSet(value, CategoryDataState.copy((CategoryDataState) value, list, false,
                false, list.size(), false, AssetType.SHOW, null, 161)));
        return Unit.INSTANCE;
    }
}
