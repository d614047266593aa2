/*
 * Handles the result of a Brightcove catalog request for one Media item. Errors become a
 * cast-state error on the activity's main view model. A returned video is reduced to one playable
 * source before playback starts. The activity, media, cast delegate and playback reporter are
 * fixed at construction and handed to a VideoSourcePlayback coroutine.
 */
package app.bootstrap;

import app1001.common.domain.model.Media;

import app.cast.CastDelegate;
import app.allavel.ErrorResult;
import app.allavel.GeoBlockResult;
import app.home.viewmodel.SetCastStateError;
import reporting.PlaybackReporter;
import reporting.PlaybackReporterImpl;

import com.brightcove.player.edge.CatalogError;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobile.app.Mobile1001Activity;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BrightcoveVideoListener extends VideoListener {
    public final Mobile1001Activity activity;
    /**
     * Holds the CastDelegate passed to the constructor; onVideo hands it on to
     * VideoSourcePlayback.
     */
    public final CastDelegate analyticsTracker;
    public final Media media;
    public final PlaybackReporter playbackReporter;

    public BrightcoveVideoListener(Mobile1001Activity mobile1001Activity, Media media, CastDelegate castDelegate, PlaybackReporterImpl playbackReporter) {
        this.activity = mobile1001Activity;
        this.media = media;
        this.analyticsTracker = castDelegate;
        this.playbackReporter = playbackReporter;
    }

    @Override
    public final void onError(List<CatalogError> list) {
        boolean geoBlocked;
        Intrinsics.checkNotNullParameter(list, "errors");
        // The scan stops at the first error whose subcode is CLIENT_GEO, and an empty list counts
        // as not geo-blocked. For example, errors with subcodes [X, CLIENT_GEO] dispatch
        // GeoBlockResult, while an empty list dispatches ErrorResult.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<CatalogError> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    geoBlocked = false;
                    break;
                }
                if (Intrinsics.areEqual(((CatalogError) it.next()).getCatalogErrorSubcode(), "CLIENT_GEO")) {
                    geoBlocked = true;
                    break;
                }
            }
        } else {
            geoBlocked = false;
        }
        if (geoBlocked) {
            this.activity.getMainViewModel().dispatch(new SetCastStateError(GeoBlockResult.INSTANCE));
        } else {
            this.activity.getMainViewModel().dispatch(new SetCastStateError(ErrorResult.INSTANCE));
        }
        Timber.Forest forest = Timber.Forest;
        // Timber applies this tag to the next log call only, so it must stay directly before
        // forest.e.
        forest.tag("brightcove_error");
        forest.e(list.toString());
    }

    @Override
    public final void onVideo(Video video) {
        Source source;
        // A null video is ignored: nothing is dispatched and the current media stays unchanged.
        if (video != null) {
            Media media = this.media;
            CastDelegate castDelegate = this.analyticsTracker;
            PlaybackReporter playbackReporter = this.playbackReporter;
            Map<DeliveryType, SourceCollection> sourceCollections = video.getSourceCollections();
            if (sourceCollections != null) {
                // Prefer a DASH source and fall back to HLS
                SourceCollection dashCollection = sourceCollections.get(DeliveryType.DASH);
                Set<Source> sources;
                // The DASH branch falls through to HLS when the DASH collection, its source set or
                // its first element is missing. Sources are a Set, so "first" means first in that
                // set's iteration order. With no usable source in either, nothing is played.
                if (dashCollection == null || (sources = dashCollection.getSources()) == null
                        || (source = (Source) kotlin.collections.CollectionsKt.firstOrNull((Iterable) sources)) == null) {
                    SourceCollection hlsCollection = sourceCollections.get(DeliveryType.HLS);
                    Set<Source> hlsSources;
                    if (hlsCollection != null && (hlsSources = hlsCollection.getSources()) != null) {
                        source = (Source) kotlin.collections.CollectionsKt.firstOrNull((Iterable) hlsSources);
                    } else {
                        source = null;
                    }
                }
            } else {
                source = null;
            }
            if (source != null) {
                Mobile1001Activity mobile1001Activity = this.activity;
                // setCurrentMedia runs synchronously before the coroutine is launched, so the view
                // model already holds this media when playback begins.
                mobile1001Activity.getMainViewModel().setCurrentMedia(media);
                // lifecycleScope cancels the playback coroutine when the activity is destroyed;
                // CoroutineStart.DEFAULT schedules it rather than running it inline.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mobile1001Activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoSourcePlayback(castDelegate, video, source, media, mobile1001Activity, playbackReporter, null));
            }
        }
    }
}
