package app.episodes.viewmodel;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.subscription.PackageType;

import a2.SharingStartedDefaults;

import ag.ControlsLayoutKt;

import app.flows.BaseListViewModel;

import app.lifecycle.CoroutineScopeHolder;

import app.flow.AccountFlowSource;
import app.flow.FlowSources;
import app.flow.ReadOnlyStateFlow;
import app.flow.SharingStarted;
import app.flow.StateFlow;

import app.flow.emit.PreferencesRepository;

import jm.AppContainer;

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
    public final AccountFlowSource uiState;
    public final ReadOnlyStateFlow packageType;

    public CategoryViewModel(Page page, String categoryTitle, String categoryId, Category.Type categoryType,
            ContentFavoritesUseCase assetsSource, TrailerProvider itemsSource,
            PreferencesRepository preferencesRepository) {
        super();
        this.page = page;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.assetsSource = assetsSource;
        this.itemsSource = itemsSource;
        // Mask 250 keeps the title and isLoading true, and starts with an empty list, MOVIE, a
        // Category grid, no error and offset 0.
        this.uiState = FlowSources.mutableStateFlow(new CategoryDataState(categoryTitle, true, 250));
        CoroutineScopeHolder scope = AppContainer.viewModelScope(this);
        SharingStarted started = SharingStartedDefaults.DEFAULT;
        PackageType type = preferencesRepository.getPackageType();
        // Seeded with the current package type so packageType holds a value before the flow first
        // emits.
        this.packageType = ControlsLayoutKt.stateIn(preferencesRepository.packageTypeFlow, scope, started, type);
        // Launched last, once uiState and the sources are set, since the loading it starts writes
        // uiState.
        ControlsLayoutKt.launch(AppContainer.viewModelScope(this), null, 0, new InitCategoryLambda(this, null), 3);
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }
}
