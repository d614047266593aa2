/*
 * Receives Brightcove catalog callbacks for a PlayerViewModel. onError picks a failure status in a
 * fixed order: geo-blocked first, then access required when signed out, then live failure, then
 * generic failure. onVideo reports access or failure for a missing video. Otherwise it records
 * live and external-source flags in uiState and then either publishes the video status or, for
 * matching external sources, parses stream details and launches ResolveDrmCoroutine. Every state
 * write is a compare-and-set retry loop.
 */
package app.player.ui;

import app1001.common.domain.model.StreamDetails;

import app1001.common.domain.model.AuthState;

import com.brightcove.player.edge.CatalogError;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;
import com.google.gson.Gson;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import playback.AccessRequired;
import playback.GeoBlocked;
import playback.LivePlaybackFailed;
import playback.PlaybackFailed;
import playback.PlaybackStatus;

import kotlinx.coroutines.flow.StateFlow;

import timber.log.Timber;


/**
 * Turns catalog results into a PlaybackStatus on loadingState and live and source flags on uiState.
 */
public final class VideoCatalogListener extends VideoListener {
    public final PlayerViewModel viewModel;
    public final StateFlow resolver;

    public VideoCatalogListener(PlayerViewModel playerViewModel, StateFlow userResolver) {
        this.viewModel = playerViewModel;
        this.resolver = userResolver;
    }

    @Override
    public final void onError(List<CatalogError> errors) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errors, "errors");
        Timber.Forest forest = Timber.Forest;
        forest.tag("brightcove_error");
        forest.e(errors.toString());
        boolean geoBlocked = false;
        // An empty list skips the scan, so geoBlocked stays false and one of the later branches is
        // chosen.
        if (!(errors instanceof Collection) || !errors.isEmpty()) {
            for (CatalogError catalogError : errors) {
                // A single error with subcode CLIENT_GEO is enough to report the video as
                // geo-blocked, whatever the other errors say.
                if (kotlin.jvm.internal.Intrinsics.areEqual(catalogError.getCatalogErrorSubcode(), "CLIENT_GEO")) {
                    geoBlocked = true;
                    break;
                }
            }
        }
        PlayerViewModel playerViewModel = this.viewModel;
        if (geoBlocked) {
            kotlinx.coroutines.flow.MutableStateFlow loadingState = playerViewModel.loadingState;
            PlaybackStatus status;
            // The value read is only needed for compareAndSet; the loop ends once the new status is accepted.
            do {
                status = (PlaybackStatus) loadingState.getValue();
            } while (!loadingState.compareAndSet(status, GeoBlocked.INSTANCE));
        } else if (!((PlayerState) playerViewModel.getStateFlow().getValue()).isSignedIn) {
            kotlinx.coroutines.flow.MutableStateFlow loadingState2 = playerViewModel.loadingState;
            PlaybackStatus status2;
            do {
                status2 = (PlaybackStatus) loadingState2.getValue();
            } while (!loadingState2.compareAndSet(status2, AccessRequired.INSTANCE));
        } else if (((PlayerState) playerViewModel.getStateFlow().getValue()).isLiveContent) {
            kotlinx.coroutines.flow.MutableStateFlow loadingState3 = playerViewModel.loadingState;
            PlaybackStatus status3;
            do {
                status3 = (PlaybackStatus) loadingState3.getValue();
            } while (!loadingState3.compareAndSet(status3, LivePlaybackFailed.INSTANCE));
        } else {
            kotlinx.coroutines.flow.MutableStateFlow loadingState4 = playerViewModel.loadingState;
            PlaybackStatus status4;
            do {
                status4 = (PlaybackStatus) loadingState4.getValue();
            } while (!loadingState4.compareAndSet(status4, PlaybackFailed.INSTANCE));
        }
    }

    @Override
    public final void onVideo(Video video) {
        PlayerViewModel playerViewModel = this.viewModel;
        // With no video, guests compared equal to AuthState.Anonymous get AccessRequired and
        // everyone else gets PlaybackFailed.
        if (video == null) {
            kotlinx.coroutines.flow.MutableStateFlow loadingState = playerViewModel.loadingState;
            AuthState.Anonymous guestUser = AuthState.Anonymous.INSTANCE;
            StateFlow sessionUserResolver = this.resolver;
            PlaybackStatus status;
            do {
                status = (PlaybackStatus) loadingState.getValue();
            } while (!loadingState.compareAndSet(status, kotlin.jvm.internal.Intrinsics.areEqual(sessionUserResolver.getValue(), guestUser) ? AccessRequired.INSTANCE : PlaybackFailed.INSTANCE));
            return;
        }
        Map map = VideoExtensions.customFields(video);
        // A null map or a missing external_source key yields null, which never equals the literal,
        // so such videos take the plain path; the comparison ignores case.
        boolean isStarzplaySource = kotlin.text.StringsKt.equals("starzplay", map != null ? (String) map.get("external_source") : null, true);
        boolean isLiveVideo = VideoExtensions.isLive(video);
        kotlinx.coroutines.flow.MutableStateFlow uiState = playerViewModel.uiState;
        do {
            Object value = uiState.getValue();
            PlayerState playerState = (PlayerState) value;
            // uiState is updated first, so the live and source flags are in place before
            // loadingState changes.
            if (uiState.compareAndSet(value, playerState.withVideoFlags(isLiveVideo, isStarzplaySource))) {
                kotlinx.coroutines.flow.MutableStateFlow loadingState2 = playerViewModel.loadingState;
                if (isStarzplaySource) {
                    Gson gson = (Gson) PlayerViewModel.Companion.getLazyInit().getValue();
                    Map map2 = VideoExtensions.customFields(video);
                    // Gson returns null for a null JSON string, so a missing
                    // mpeg_streaming_details field leads to the failure branch below.
                    StreamDetails details = gson.fromJson(map2 != null ? (String) map2.get("mpeg_streaming_details") : null, StreamDetails.class);
                    boolean isLiveVideo2 = VideoExtensions.isLive(video);
                    if (details == null) {
                        PlaybackStatus status2;
                        do {
                            status2 = (PlaybackStatus) loadingState2.getValue();
                        } while (!loadingState2.compareAndSet(status2, ((PlayerState) playerViewModel.getStateFlow().getValue()).isSignedIn ? PlaybackFailed.INSTANCE : AccessRequired.INSTANCE));
                        return;
                    }
                    // The launch runs in viewModelScope, so it is cancelled when the view model is
                    // cleared; loadingState is not written here.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(playerViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResolveDrmCoroutine(playerViewModel, details, isLiveVideo2, video));
                    return;
                }
                PlaybackStatus status3;
                do {
                    status3 = (PlaybackStatus) loadingState2.getValue();
                } while (!loadingState2.compareAndSet(status3, playerViewModel.copyVideo(video)));
                return;
            }
        } while (true);
    }
}
