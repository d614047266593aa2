/*
 * Creates a SeriesViewModel for one section from the page, id, title, type and subtitle fixed at
 * construction. Its dependencies come from the app component reached through the provider's
 * factory. These are content and favorite repositories wrapped in new use-case objects, a CMS
 * repository wrapped in a ConfigurationProvider, the user session store and further component
 * services. Each create call builds all of these anew and does not look at the requested model
 * class.
 */
package app.episodes.viewmodel;

import app.cms.content.CmsRepository;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app1001.common.domain.model.cms.Page;

import app.flow.emit.PreferencesRepository;

import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;

import app.account.usecase.ConfigurationProvider;
import app.account.usecase.ContentProviderAdapter;
import app.account.usecase.AssetDetailsSource;
import app.account.usecase.WatchProgressUseCase;

import app.bootstrap.AppComponent;
import app.bootstrap.ProviderD;
import app.bootstrap.SwitchingProvider;

public final class SectionViewModelFactory implements ViewModelProvider.Factory {
    public final ProviderD component;
    public final Page page;
    public final String sectionId;
    public final String sectionTitle;
    public final String sectionType;
    public final String sectionSubtitle;

    public SectionViewModelFactory(ProviderD componentProvider, Page page, String sectionId,
            String sectionTitle, String sectionType, String sectionSubtitle) {
        this.component = componentProvider;
        this.page = page;
        this.sectionId = sectionId;
        this.sectionTitle = sectionTitle;
        this.sectionType = sectionType;
        this.sectionSubtitle = sectionSubtitle;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Page page = this.page;
        String sectionId = this.sectionId;
        String sectionTitle = this.sectionTitle;
        String sectionType = this.sectionType;
        String sectionSubtitle = this.sectionSubtitle;
        // Every dependency below is read from this one app component, so one view model's
        // collaborators all come from the same component.
        SwitchingProvider switchingProvider = this.component.factory;
        // The repository comes from the component's provider, and each call to create wraps it in
        // a new ContentProviderAdapter.
        ContentRepositoryImpl repository = (ContentRepositoryImpl) switchingProvider.component.contentRepositoryProvider.get();
        ContentProviderAdapter contentProviderAdapter = new ContentProviderAdapter(repository);
        AppComponent appComponent = switchingProvider.component;
        AssetDetailsSource mediaTypeHandler = AppComponent.createMediaTypeHandler(appComponent);
        FavoriteRepositoryImpl contentService = appComponent.createContentService();
        WatchProgressUseCase watchProgressUseCase = new WatchProgressUseCase(contentService);
        CmsRepository cmsRepository = appComponent.createPlaybackRepository();
        ConfigurationProvider configurationProvider = new ConfigurationProvider(cmsRepository);
        PreferencesRepository preferencesRepository = appComponent.userSessionStore();
        android.support.v4.media.session.m_2 mediaSessionManager = appComponent.createMediaSessionManager();
        return new SeriesViewModel(page, sectionId, sectionTitle, sectionType, sectionSubtitle, contentProviderAdapter,
                mediaTypeHandler, watchProgressUseCase, configurationProvider, preferencesRepository,
                mediaSessionManager);
    }
}
