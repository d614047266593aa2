/*
 * Builds one stream of details for a movie id by combining four flows: a flow built from
 * GetSubscriptionBillingContinuation, a watched state driven by the account's user credentials,
 * the favorite flag for the id, and the asset store's flow wrapped in an AssetLoader.
 * GetSubscriptionRenewalContinuation merges their latest values.
 */
package app.account.usecase;

import app.account2.AccountRepositoryImpl;
import app.account2.ContentFlow;
import app.account2.ContentRepositoryImpl;
import app.account2.FavoriteRepositoryImpl;
import app.ui.screens.FlowAdapter;
import asset.AssetLoader;
import asset.ContentModule;
import assetstore.AssetStore;
import contract.MovieDataApi;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import app.account2.ContentApi;
import repository.ShowSource;

public final class MovieDataSource implements MovieDataApi {

    public final ContentApi movieRepository;

    public final ContentRepositoryImpl contentRepository;

    public final ShowSource assetRepository;

    public MovieDataSource(FavoriteRepositoryImpl favoriteRepositoryImpl, ContentRepositoryImpl contentRepositoryImpl, ContentModule contentModule) {
        // Only contentRepository is null-checked; the favorite repository and content module are
        // stored unchecked.
        Intrinsics.checkNotNullParameter(contentRepositoryImpl, "contentRepository");
        this.movieRepository = favoriteRepositoryImpl;
        this.contentRepository = contentRepositoryImpl;
        this.assetRepository = contentModule;
    }

    /**
     * transformLatest cancels the running WatchedMovieFlow work whenever the credentials state
     * emits a new value, and distinctUntilChanged drops a combined result equal to the previous
     * one. The casts back to FavoriteRepositoryImpl and ContentModule always hold, because the
     * constructor only accepts those types.
     */
    public final Flow getMovieDetails(String movieId) {
        // movieId must be non-null; it is checked before any flow is built.
        Intrinsics.checkNotNullParameter(movieId, "movieId");
        // Combines four flows for the movie into one.
        return FlowKt.distinctUntilChanged(MovieDetailsFlows.combineAll(new Flow[]{FlowKt.flow(new GetSubscriptionBillingContinuation(this, movieId, null)), FlowKt.transformLatest(new FlowAdapter(((AccountRepositoryImpl) ((FavoriteRepositoryImpl) this.movieRepository).getAccountRepository()).getUserCredentialsState(), 23), new WatchedMovieFlow((FavoriteRepositoryImpl) this.movieRepository, movieId)), ((FavoriteRepositoryImpl) this.movieRepository).observeFavoriteById(movieId), new AssetLoader(((AssetStore) ((ContentModule) this.assetRepository).assetStore).assetFlow, movieId, 1)}, new GetSubscriptionRenewalContinuation(null)));
    }
}
