package app.page.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.account.usecase.ContentStoreAdapter;
import app.account.usecase.WatchProgressUseCase;
import app.account2.ContentRepositoryImpl;
import app.bootstrap.AppComponent;
import app.bootstrap.ScopedComponent;
import app.media.MediaDeviceSource;
import app1001.common.domain.model.cms.Page;

/**
 * Builds a PageViewModel from the values captured here plus services from the retained component.
 */
public final class PageViewModelFactory implements ViewModelProvider.Factory
{
    public final ScopedComponent scope;
    public final Page page;
    public final String title;
    public final String section;
    public final long startTime;
    public final long endTime;
    
    public PageViewModelFactory(final ScopedComponent scope, final Page page, final String title, final String section, final long startTime, final long endTime) {
        this.scope = scope;
        this.page = page;
        this.title = title;
        this.section = section;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final ViewModel create(final Class clazz) {
        // The requested class is not consulted, so this always returns a PageViewModel. Each call
        // builds new service objects, and createContentService is called once per consumer.
        return new PageViewModel(this.page, this.title, this.section, this.startTime, this.endTime, AppComponent.createMediaTypeHandler(this.scope.retainedComponent.component), new ContentStoreAdapter(this.scope.retainedComponent.component.createContentService(), (MediaDeviceSource)this.scope.retainedComponent.component.mediaDeviceProvider.get()), this.scope.retainedComponent.component.createMediaSessionManager(), new WatchProgressUseCase(this.scope.retainedComponent.component.createContentService()), this.scope.retainedComponent.component.createStreamingRepository(), (ContentRepositoryImpl)this.scope.retainedComponent.component.contentRepositoryProvider.get(), this.scope.retainedComponent.component.createAuthRepository());
    }
}
