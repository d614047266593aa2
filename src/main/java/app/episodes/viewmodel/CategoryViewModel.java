/*
 * Drives a paged category grid. The constructor seeds uiState with a loading state, starts
 * following the subscription package type at once, and launches InitCategoryLambda, which starts
 * the first load from offset 0. Later pages are requested through onAction. Every load runs in
 * viewModelScope, so it is cancelled when the view model is cleared. CategoryFlowCollector folds
 * paged results into uiState.
 */
package app.episodes.viewmodel;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.subscription.PackageType;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import app.flows.BaseListViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import app.flow.emit.PreferencesRepository;

import androidx.lifecycle.ViewModelKt;

import o7.AssetsSource;
import o7.ItemsSource;

import app.account.usecase.ContentFavoritesUseCase;
import app.account.usecase.TrailerProvider;

public final class CategoryViewModel extends BaseListViewModel {
    public final Page page;
    public final String categoryId;
    public final Category.Type categoryType;
    public final AssetsSource assetsSource;
    public final ItemsSource itemsSource;
    public final MutableStateFlow<CategoryDataState> uiState;
    public final StateFlow packageType;

    public CategoryViewModel(Page page, String categoryTitle, String categoryId, Category.Type categoryType,
            ContentFavoritesUseCase assetsSource, TrailerProvider itemsSource,
            PreferencesRepository preferencesRepository) {
        super();
        this.page = page;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.assetsSource = assetsSource;
        this.itemsSource = itemsSource;
        // Mask 250 gives the passed title, empty items, isLoading true, asset type MOVIE and a
        // Category grid.
        this.uiState = StateFlowKt.MutableStateFlow(new CategoryDataState(categoryTitle, true, 250));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        // Read synchronously so packageType has a value before the preferences flow first emits.
        PackageType type = preferencesRepository.getSubscriptionType();
        // Eagerly starts collecting in viewModelScope at once rather than waiting for a
        // subscriber.
        this.packageType = FlowKt.stateIn(preferencesRepository.getSubscriptionTypeFlow(), scope, started, type);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InitCategoryLambda(this, null));
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }

    /**
     * The grid screen's actions: OnLoadNextPage loads the page that starts at its offset (the
     * state's offset once a page has loaded), as the first load does from 0.
     */
    public final void onAction(CategoryAction action) {
        // Any other action is ignored. Each call launches its own loader, so repeated calls for
        // the same offset run side by side.
        if (action instanceof OnLoadNextPage) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new CategoryContentLoader(this, ((OnLoadNextPage) action).offset, null));
        }
    }
}
