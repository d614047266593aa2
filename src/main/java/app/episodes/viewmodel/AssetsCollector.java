/*
 * Folds each paged fetch result into the SeriesViewModel's uiState. Every emission goes through a
 * read, compute and compareAndSet loop, so concurrent writers to the same state never lose each
 * other's updates. A successful page is appended to the existing items and also sets the asset
 * type (from its first item) and the grid template (from the view model's containerType). A
 * failure keeps the current content and only changes the flags to not loading and in error.
 */
package app.episodes.viewmodel;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.cms.Container;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.ArrayList;
import java.util.Collection;

import core.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import j7.PagedResult;

public final class AssetsCollector implements FlowCollector {
    public final SeriesViewModel viewModel;

    public AssetsCollector(SeriesViewModel seriesViewModel) {
        this.viewModel = seriesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SeriesViewModel seriesViewModel = this.viewModel;
        MutableStateFlow accountFlowSource = seriesViewModel.uiState;
        Object result = ((Result) obj).value;
        Object current;
        CategoryDataState next;
        do {
            current = accountFlowSource.getValue();
            CategoryDataState categoryDataState = (CategoryDataState) current;
            // Success is any value that is not a Result.Failure carrying an exception, and it is
            // then read as a PagedResult.
            if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) == null) {
                PagedResult pagedResult = (PagedResult) result;
                Collection items = (Collection) categoryDataState.items;
                // Old items come first and the new page follows, so pages build up in load order;
                // for example, 20 held items plus a 10-item page give 30.
                ArrayList list = (ArrayList) CollectionsKt.plus(items, (Iterable) pagedResult.items);
                // Only the first item of the page sets the type: Movie gives MOVIE, Show or
                // Episode give SHOW, anything else gives MOVIE, and an empty page gives SHOW.
                Asset asset = (Asset) CollectionsKt.firstOrNull(pagedResult.items);
                AssetType assetType;
                if (asset != null) {
                    if (asset instanceof Movie) {
                        assetType = AssetType.MOVIE;
                    } else if (asset instanceof Show || asset instanceof Episode) {
                        assetType = AssetType.SHOW;
                    } else {
                        assetType = AssetType.MOVIE;
                    }
                } else {
                    assetType = AssetType.SHOW;
                }
                // The offset is stored as the page reports it, without adding the page size.
                int offset = pagedResult.offset;
                Object gridCompanion = Container.Template.Grid.Companion;
                String containerType = seriesViewModel.containerType;
                ContainerLayout type;
                // Any containerType outside these five names falls back to CATEGORY.
                switch (containerType) {
                    case "RECOMMENDATIONS":
                        type = ContainerLayout.RECOMMENDATIONS;
                        break;
                    case "WIDE":
                        type = ContainerLayout.WIDE;
                        break;
                    case "CONTINUE_WATCHING":
                        type = ContainerLayout.CONTINUE_WATCHING;
                        break;
                    case "CATEGORY":
                        type = ContainerLayout.CATEGORY;
                        break;
                    case "PORTRAIT":
                        type = ContainerLayout.PORTRAIT;
                        break;
                    default:
                        type = ContainerLayout.CATEGORY;
                        break;
                }
                Container.ItemType itemType;
                // The switch is keyed by constant position, so this mapping follows the
                // declaration order of ContainerLayout, and reordering its constants changes which
                // item type each layout gets. Positions 0 and 4 give Wide, 1 gives Portrait, and 2
                // and 3 give Category.
                switch (type.ordinal()) {
                    case 0:
                        itemType = Container.ItemType.Wide.INSTANCE;
                        break;
                    case 1:
                        itemType = Container.ItemType.Portrait.INSTANCE;
                        break;
                    case 2:
                    case 3:
                        itemType = Container.ItemType.Category.INSTANCE;
                        break;
                    case 4:
                        itemType = Container.ItemType.Wide.INSTANCE;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                Container.Template.Grid grid = new Container.Template.Grid(itemType);
                // Mask 1 keeps only the title. Every other field comes from this page, with
                // loading and error both cleared.
                next = CategoryDataState.copy(categoryDataState, list, false, false, offset, pagedResult.hasMorePage,
                        assetType, grid, 1);
            } else {
                // Mask 243 keeps title, items, offset, hasMorePage, asset type and template, so
                // only isLoading becomes false and isError becomes true.
                next = CategoryDataState.copy(categoryDataState, null, false, true, 0, false, null, null, 243);
            }
        } while (!accountFlowSource.compareAndSet(current, next));
        return Unit.INSTANCE;
    }
}
