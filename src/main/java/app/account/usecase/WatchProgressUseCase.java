/*
 * Stores playback progress through the favorite repository's local data source, skipping live
 * movies. saveProgress tags each write with whether a user id is present, and it suspends only
 * when the data source does.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import app.account2.FavoriteRepositoryImpl;
import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Movie;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.account2.ContentApi;
import domain.PlaybackProgressUseCase;
import domain.ResumeProgressUseCase;
import domain.SaveProgressUseCase;
import domain.WatchedProgressUseCase;
import kotlin.Unit;

public final class WatchProgressUseCase implements SaveProgressUseCase, WatchedProgressUseCase, PlaybackProgressUseCase, ResumeProgressUseCase {

    /**
     * saveProgress casts this back to FavoriteRepositoryImpl, which holds because the constructor
     * assigns nothing else.
     */
    public final ContentApi dataSource;
    /** The same repository, under the name EpisodeViewModel reads the show's watched episodes by. */
    public final ContentApi favoriteRepository;

    public WatchProgressUseCase(FavoriteRepositoryImpl favoriteRepository) {
        this.dataSource = favoriteRepository;
        this.favoriteRepository = favoriteRepository;
    }

    public Object saveProgress(Asset asset, long position, long duration, Continuation completion) {
        FavoriteRepositoryImpl favoriteRepository = (FavoriteRepositoryImpl)this.dataSource;
        // Dereferences the repository first, so a null one throws before the asset is checked.
        favoriteRepository.getClass();

        // Progress of live movies is not stored.
        Movie movie = asset instanceof Movie ? (Movie)asset : null;
        if(!(movie != null && movie.isLive())) {
            // Any asset that is not a Movie always reaches this call. The boolean argument is true
            // only when the user id has at least one character. A COROUTINE_SUSPENDED result is
            // returned as is, and any other result is dropped in favor of Unit.
            Object outcome = favoriteRepository.getLocalDataSource().updateWatchedProgress(asset, position, duration, favoriteRepository.getAccountRepository().getUserCredentials().getUserId().length() > 0, (Continuation)completion);
            if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
