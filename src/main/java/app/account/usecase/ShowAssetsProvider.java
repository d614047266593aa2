/*
 * Builds a per-show flow from a cold ShowFlowStep fetch and the favorite state observed by show
 * id, with FlowSource as the combining function.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import app.account2.ContentApi;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.repository.ProviderRepository;

/**
 * Pairs the content of a show with its favorite state.
 */
public final class ShowAssetsProvider implements ProviderRepository {

    /**
     * Holds the FavoriteRepositoryImpl passed to the constructor, so the cast in observeShow
     * holds.
     */
    public final ContentApi dataSource;

    public final ContentRepositoryImpl repository;

    public ShowAssetsProvider(FavoriteRepositoryImpl dataSource, ContentRepositoryImpl contentRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.dataSource = dataSource;
        this.repository = contentRepository;
    }

    public final Flow observeShow(String showId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showId, "showId");
        ShowFlowStep source = new ShowFlowStep(this, showId, null);
        // Nothing is emitted until both flows have emitted once, and consecutive equal results are
        // dropped.
        return FlowKt.distinctUntilChanged(FlowKt.combine(FlowKt.flow(source), ((FavoriteRepositoryImpl) this.dataSource).observeFavoriteById(showId), new FlowSource(0, null)));
    }

}
