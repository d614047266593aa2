/*
 * Writes each paged result for a CategoryViewModel into its uiState through compareAndSet retry
 * loops. A successful page is appended to the existing items together with the page's offset and
 * hasMorePage, and title, asset type and template are kept. A failure only clears loading and sets
 * the error flag.
 */
package app.episodes.viewmodel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import j7.PagedResult;

import java.util.Collection;

import core.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class CategoryFlowCollector implements FlowCollector {
    public final CategoryViewModel viewModel;

    public CategoryFlowCollector(CategoryViewModel categoryViewModel) {
        this.viewModel = categoryViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object value = ((Result) obj).value;
        Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        CategoryViewModel viewModel = this.viewModel;
        if (error == null) {
            PagedResult pagedResult = (PagedResult) value;
            MutableStateFlow accountFlowSource = viewModel.uiState;
            Object current;
            CategoryDataState categoryDataState;
            boolean empty;
            Collection items;
            // Mask 193 keeps title, asset type and template. The loop retries with freshly read
            // state whenever another writer changes uiState first.
            do {
                current = accountFlowSource.getValue();
                categoryDataState = (CategoryDataState) current;
                // isError follows the page being empty: a page with no items is shown as an error
                // even though the fetch succeeded.
                empty = pagedResult.items.isEmpty();
                items = (Collection) categoryDataState.items;
            } while (!accountFlowSource.compareAndSet(current, CategoryDataState.copy(categoryDataState,
                    CollectionsKt.plus(items, (Iterable) pagedResult.items), false, empty, pagedResult.offset,
                    pagedResult.hasMorePage, null, null, 193)));
        } else {
            MutableStateFlow accountFlowSource2 = viewModel.uiState;
            Object current;
            // Mask 243 keeps every field except the flags, which become loading false and error
            // true.
            while (!accountFlowSource2.compareAndSet(current = accountFlowSource2.getValue(),
                    CategoryDataState.copy((CategoryDataState) current, null, false, true, 0, false, null, null, 243))) {
            }
        }
        return Unit.INSTANCE;
    }
}
