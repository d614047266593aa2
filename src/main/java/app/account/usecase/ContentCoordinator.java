/*
 * Groups three collaborators behind ContentCoordinatorApi: the account flow adapter, a
 * notification API used as the content source and a device session reporter used as the content
 * loader. All three are set once, without null checks.
 */
package app.account.usecase;

import contract.ContentCoordinatorApi;
import contract.AccountFlowApi;
import contract.ContentLoaderApi;
import contract.ContentSourceApi;
import contract.NotificationApi;

public final class ContentCoordinator implements ContentCoordinatorApi {

    public final AccountFlowApi accountFlow;

    public final ContentSourceApi contentSource;

    public final ContentLoaderApi contentLoader;

    public ContentCoordinator(AccountRepositoryAdapter accountRepositoryAdapter, NotificationApi notificationApi, DeviceSessionReporter deviceSessionReporter) {
        this.accountFlow = accountRepositoryAdapter;
        this.contentSource = notificationApi;
        this.contentLoader = deviceSessionReporter;
    }
}
