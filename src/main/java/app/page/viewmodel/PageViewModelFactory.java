/*
 * Supplies ViewModelProvider with PageViewModel instances. Each is built from the page, title,
 * section and start and end times given at construction, plus services drawn from the
 * activity-scoped component reached through scope.
 */
package app.page.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.account.usecase.ContentStoreAdapter;
import app.account.usecase.WatchProgressUseCase;
import app.account2.ContentRepositoryImpl;
import app.bootstrap.AppComponent;
import app.bootstrap.ViewModelComponent;
import app1001.common.domain.model.cms.Page;

public final class PageViewModelFactory implements ViewModelProvider.Factory
{
    public final ViewModelComponent scope;
    public final Page page;
    public final String title;
    public final String section;
    /**
     * startTime and endTime are passed to PageViewModel exactly as given.
     */
    public final long startTime;
    public final long endTime;
    
    public PageViewModelFactory(final ViewModelComponent scope, final Page page, final String title, final String section, final long startTime, final long endTime) {
        this.scope = scope;
        this.page = page;
        this.title = title;
        this.section = section;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    @Override
    public final ViewModel create(final Class clazz) {
        // Every call builds fresh dependencies. createContentService is called twice, once for the
        // ContentStoreAdapter and once for the WatchProgressUseCase. The remaining services come
        // from the component's factory methods or providers.
        return new PageViewModel(this.page, this.title, this.section, this.startTime, this.endTime, AppComponent.createMediaTypeHandler(this.scope.activityScope.component), new ContentStoreAdapter(this.scope.activityScope.component.createContentService(), (ContentRepositoryImpl)this.scope.activityScope.component.mediaDeviceProvider.get()), this.scope.activityScope.component.createMediaSessionManager(), new WatchProgressUseCase(this.scope.activityScope.component.createContentService()), this.scope.activityScope.component.createStreamingRepository(), (ContentRepositoryImpl)this.scope.activityScope.component.contentRepositoryProvider.get(), this.scope.activityScope.component.createAuthRepository(), (i7.LocalAnalyticsDataSourceHelper)this.scope.activityScope.component.crashReporterProvider.get());
    }
}
