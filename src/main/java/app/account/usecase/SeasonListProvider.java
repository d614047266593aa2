/*
 * observeSeason wraps FetchAndEmit in a cold flow, so the fetch reruns for every collector. It
 * combines that flow with the show's favorite flow and a ShowStateFlow over the asset store's
 * downloads, and passes the latest three values to MergeEpisodesWithDownloads.
 */
package app.account.usecase;

import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import app.account2.ContentApi;
import repository.ShowSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import app.repository.SettingsRepository;
import assetstore.AssetStore;
import tracker.ShowStateFlow;
import asset.ContentModule;

/**
 * Combines the content of a season with the favorite state and the tracked state of its show.
 */
public final class SeasonListProvider implements SettingsRepository {

    /**
     * Declared as ContentApi but only ever assigned the FavoriteRepositoryImpl from the
     * constructor, which is why observeSeason can cast it back.
     */
    public final ContentApi dataSource;
    public final ContentRepositoryImpl repository;

    public final ShowSource sourceProvider;

    public SeasonListProvider(FavoriteRepositoryImpl dataSource, ContentRepositoryImpl contentRepository, ContentModule sourceProvider) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.dataSource = dataSource;
        this.repository = contentRepository;
        this.sourceProvider = sourceProvider;
    }

    public final Flow observeSeason(String showId, String seasonId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(showId, "showId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seasonId, "seasonId");
        FetchAndEmit fetchEpisodes = new FetchAndEmit(this, showId, seasonId, null);
        Flow seasonMetadataFlow = FlowKt.flow(fetchEpisodes);
        Flow favoriteFlow = ((FavoriteRepositoryImpl) this.dataSource).observeFavoriteByShowId(showId);
        // The constructor only accepts a ContentModule, so this cast always holds.
        ContentModule showTracker = (ContentModule)this.sourceProvider;
        // Dereferences showTracker, so a null sourceProvider throws NullPointerException here
        // before any flow is built.
        showTracker.getClass();
        StateFlow downloadFlow = ((AssetStore)showTracker.assetStore).downloadsFlow;
        // combine emits only after all three sources have emitted once, then again on each new
        // value; distinctUntilChanged drops any result equal to the one before it.
        return FlowKt.distinctUntilChanged(FlowKt.combine(seasonMetadataFlow, favoriteFlow, new ShowStateFlow(downloadFlow, showId, 0), new MergeEpisodesWithDownloads(null)));
    }

}
