/*
 * Creates a CategoryViewModel from a page, title, id and type name held since construction. Its
 * dependencies come from the app component behind the given provider. Every create call wraps
 * newly obtained content repositories in new use-case objects and does not look at which model
 * class is requested.
 */
package app.episodes.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.Category;
import app1001.common.domain.model.cms.Page;

import app.flow.emit.PreferencesRepository;

import app.account2.ContentRepositoryImpl;

import app.account.usecase.ContentFavoritesUseCase;
import app.account.usecase.TrailerProvider;

import app.bootstrap.AppComponent;
import app.bootstrap.ProviderOfComponent;
import app.bootstrap.SwitchingProvider;

public final class CategoryViewModelFactory implements ViewModelProvider.Factory {
    public final ComponentProvider component;
    public final Page page;
    public final String categoryTitle;
    public final String categoryId;
    public final String categoryType;

    public CategoryViewModelFactory(ComponentProvider componentProvider, Page page, String categoryTitle,
            String categoryId, String categoryType) {
        this.component = componentProvider;
        this.page = page;
        this.categoryTitle = categoryTitle;
        this.categoryId = categoryId;
        this.categoryType = categoryType;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Page page = this.page;
        String categoryTitle = this.categoryTitle;
        String categoryId = this.categoryId;
        // valueOf needs an exact constant name, so any other string, including one in different
        // case, throws IllegalArgumentException before anything is built.
        Category.Type type = Category.Type.valueOf(this.categoryType);
        // The provider must be a ProviderOfComponent, or this cast throws ClassCastException.
        SwitchingProvider switchingProvider = ((ProviderOfComponent) this.component).factory;
        ContentRepositoryImpl repository = (ContentRepositoryImpl) switchingProvider.component.contentRepositoryProvider.get();
        ContentFavoritesUseCase contentFavoritesUseCase = new ContentFavoritesUseCase(repository);
        AppComponent appComponent = switchingProvider.component;
        // This is a second get call, and whether it returns the same repository as the first
        // depends on how the provider is scoped.
        ContentRepositoryImpl trailerRepository = (ContentRepositoryImpl) appComponent.contentRepositoryProvider.get();
        TrailerProvider trailerProvider = new TrailerProvider(trailerRepository);
        PreferencesRepository preferencesRepository = appComponent.userSessionStore();
        return new CategoryViewModel(page, categoryTitle, categoryId, type, contentFavoritesUseCase, trailerProvider,
                preferencesRepository);
    }
}
