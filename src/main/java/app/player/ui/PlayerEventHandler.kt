/*
 * Turns Brightcove player events and bandwidth samples into PlayerViewModel updates. Each handler
 * instance serves one event kind, fixed by eventType, and processEvent branches on that number
 * rather than on the event itself. Branches update uiState or playerStatus, forward to
 * handleEvent, record analytics, or cancel and relaunch the view model's pendingJob, which runs
 * advanceMediaState in backgroundScope. The completion and credit branches share that one
 * pendingJob, so only one advance job is meant to be active at a time.
 */
package app.player.ui

import app.analytics2.AnalyticsHub
import app.analytics2.analyticsTracker
import app.network.NetworkUnavailable
import app.player.status.BehindLiveWindowError
import app.player.status.GenericPlaybackError
import app.player.status.LiveStreamError
import app.player.status.NoConnectionError
import app.player.status.PlaybackFinished
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Values 0 to 21 of eventType have their own branches; any other value falls to the else branch.
 */
class PlayerEventHandler(
    val viewModel: PlayerViewModel,
    val eventType: Int,
) : EventListener, BandwidthMeter.EventListener {
    /**
     * Each sample overwrites the previous one, so analyticsParams holds only the latest elapsed
     * time (under position) and bitrate, both as decimal strings.
     */
    override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
        viewModel.analyticsParams["position"] = elapsedMs.toString()
        viewModel.analyticsParams["bitrate"] = bitrate.toString()
    }

    /**
     * Inside with(viewModel), return@with leaves only this block, which ends processEvent.
     */
    override fun processEvent(event: Event) {
        with(viewModel) {
            when (eventType) {
                // Playback completed: continue with the next media when auto-play is on
                0 -> {
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_COMPLETED)
                    }
                    // A null media counts as having no next item, so both auto-play and hasNext
                    // must be true.
                    if (getState().value.isAutoPlayNext && getState().value.media?.hasNext() == true) {
                        // Cancelling first replaces a job the credit branch may have started, and
                        // 0L is passed where that branch passes the remaining countdown time.
                        pendingJob?.cancel()
                        pendingJob = backgroundScope.launch {
                            advanceMediaState(0L)
                        }
                        // Returning here means PlaybackFinished is set only when no next media is
                        // started.
                        return
                    }
                    updateState(PlaybackFinished)
                }

                // Branches 1 to 4 hand the event to handleEvent before recording their analytics
                // event.
                1 -> {
                    handleEvent(event)
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_PLAYBACK)
                    }
                }

                2 -> {
                    handleEvent(event)
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_PAUSED)
                    }
                }

                3 -> {
                    handleEvent(event)
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_SEEKING)
                    }
                }

                4 -> {
                    handleEvent(event)
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_ERROR)
                    }
                }

                // Clearing pendingJob matters because the credit branch launches a new advance
                // only while pendingJob is null; branch 6 does the same.
                5 -> {
                    pendingJob?.cancel()
                    pendingJob = null
                }

                6 -> {
                    pendingJob?.cancel()
                    pendingJob = null
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_TERMINATED)
                    }
                }

                // Player error: errors from the ad SDK leave the playback status untouched
                7 -> {
                    // A missing or non-Exception property becomes a plain Exception, which can
                    // only reach the NoConnectionError or GenericPlaybackError cases.
                    val error = event.properties["error"] as? Exception ?: Exception()
                    if (error !is AdError) {
                        playerStatus.update {
                            val isLive = getState().value.isLiveContent
                            val isOffline = connectionState.value is NetworkUnavailable
                            // Cases are checked in order. For example, an HTTP source error while
                            // offline on on-demand content gives GenericPlaybackError, while
                            // offline alone gives NoConnectionError.
                            when {
                                error is HttpDataSource.HttpDataSourceException ->
                                    if (isLive && isOffline) LiveStreamError else GenericPlaybackError
                                error.cause is BehindLiveWindowException -> BehindLiveWindowError
                                isOffline -> NoConnectionError
                                else -> GenericPlaybackError
                            }
                        }
                    }
                    analyticsTracker().track {
                        onError(event)
                    }
                }

                8 -> {
                    // If the property is null or not an AdEvent, the cast throws and uiState is
                    // left unchanged.
                    val adEvent = event.getProperty("adEvent") as AdEvent
                    val totalAds = adEvent.ad.adPodInfo.totalAds
                    val duration = adEvent.ad.duration
                    val adPosition = adEvent.ad.adPodInfo.adPosition
                    // Starting an ad marks both the break and playback as active, and stores the
                    // ad's duration, its position in the pod and the pod's ad count.
                    uiState.update {
                        it.copy(
                            isAdBreak = true,
                            isAdPlaying = true,
                            adDuration = duration,
                            currentAdPosition = adPosition,
                            totalAds = totalAds
                        )
                    }
                }

                9 -> {
                    // The untyped playhead is narrowed through Number to Int, so a Long beyond Int
                    // range keeps only its low 32 bits.
                    val playheadPosition = event.getProperty("playheadPositionLong")
                    uiState.update {
                        it.copy(adProgress = (playheadPosition as Number).toInt())
                    }
                }

                // Branches 10 and 12 clear both ad flags. Branches 13 and 14 keep isAdBreak set
                // and differ only in isAdPlaying.
                10 -> {
                    uiState.update { it.copy(isAdBreak = false, isAdPlaying = false) }
                }

                11 -> {
                    val playheadPosition = event.getLongProperty("playheadPositionLong")
                    val currentState = getState().value
                    // Error and live states return before any update, so the skip and countdown
                    // fields keep their previous values.
                    if (currentState.isError || currentState.isLiveContent) {
                        return@with
                    }
                    // Both windows include their ends. With introStartTimeMs 10000 and
                    // skipIntroDisplayIntervalMs 5000, playheads from 10000 to 15000 show the skip
                    // intro button.
                    val isSkipIntro =
                        currentState.introStartTimeMs <= playheadPosition && playheadPosition <= (skipIntroDisplayIntervalMs + currentState.introStartTimeMs)
                    val isNextCredit =
                        currentState.creditStartTimeMs <= playheadPosition && playheadPosition <= (skipNextEpisodeCountdownMs + currentState.creditStartTimeMs)
                    // Credit start 60000, countdown 10000 and playhead 62500 give 7500, and
                    // ceil(7.5) gives 8 seconds. Outside the window this value can be negative or
                    // larger than the countdown.
                    val timeRemaining =
                        ((skipNextEpisodeCountdownMs + currentState.creditStartTimeMs) - playheadPosition)
                    val timerSeconds = ceil(timeRemaining / 1000.0).toInt()

                    // countdownSeconds is written on every event, even when the counter is hidden.
                    val hasNextEpisodeMedia =
                        if (currentState.isAutoPlayNext) (currentState.media?.hasNext()) ?: false else false
                    uiState.update {
                        it.copy(
                            skipIntroButtonVisibility = isSkipIntro,
                            nextEpisodeCounterVisibility = (isNextCredit && hasNextEpisodeMedia),
                            countdownSeconds = timerSeconds
                        )
                    }
                    // The null check keeps later playhead events from restarting the job, so it
                    // runs with the timeRemaining of the first event inside the window until
                    // branch 5 or 6 clears pendingJob.
                    if (currentState.isAutoPlayNext && isNextCredit) {
                        if (pendingJob == null) {
                            pendingJob?.cancel()
                            pendingJob = backgroundScope.launch {
                                advanceMediaState(timeRemaining)
                            }
                        }
                    }
                }

                12 -> {
                    uiState.update { it.copy(isAdBreak = false, isAdPlaying = false) }
                }

                13 -> {
                    uiState.update { it.copy(isAdBreak = true, isAdPlaying = false) }
                }

                14 -> {
                    uiState.update { it.copy(isAdBreak = true, isAdPlaying = true) }
                }

                15 -> {
                    uiState.update { it.copy(areControlsVisible = true) }
                }

                16 -> {
                    uiState.update { it.copy(areControlsVisible = false) }
                }

                // Subtitle tracks: shown by their display language
                17 -> {
                    // A failure, such as a list holding non-String items, is caught and logged,
                    // and subtitleTracks keeps its old value.
                    runCatching {
                        val languages = event.properties["languages"] as? List<String>
                        uiState.update {
                            it.copy(
                                subtitleTracks = if (!languages.isNullOrEmpty()) {
                                    // displayLanguage uses the default locale, so the tag en gives
                                    // English under an English default.
                                    languages.map { language -> Locale.forLanguageTag(language).displayLanguage }
                                } else {
                                    emptyList()
                                }
                            )
                        }
                    }.exceptionOrNull()?.let {
                        // Timber.tag applies only to the next logging call, which is the debug
                        // line below.
                        Timber.tag("BrightcoveController")
                        Timber.d(it, "Wrong type of TRACKS in SubtitleTracks event ${it.message}")
                    }
                }

                // Audio tracks: keeps the raw keys, their display languages and the selected index
                18 -> {
                    runCatching {
                        // Null entries and the literal string null are dropped first, so the keys,
                        // the names and the selected index all refer to the same filtered list.
                        val tracks = (event.properties["tracks"] as? List<String?>)
                            ?.filterNotNull()
                            ?.filter { it != "null" }
                        val selectedTrack = event.properties["track"] as? String
                        uiState.update {
                            val trackKeys = tracks ?: emptyList()
                            val language = if (!tracks.isNullOrEmpty()) {
                                tracks.map { trackId -> Locale.forLanguageTag(trackId).displayLanguage }
                            } else {
                                emptyList()
                            }
                            it.copy(
                                selectedAudioTrackIndex = if (!tracks.isNullOrEmpty() && !selectedTrack.isNullOrEmpty()) {
                                    tracks.indexOf(selectedTrack)
                                } else {
                                    0
                                },
                                audioTrackNames = language,
                                audioTracksKeys = trackKeys
                            )
                        }
                    }.exceptionOrNull()?.let {
                        // On failure the audio fields keep their previous values.
                        Timber.d(it)
                        Timber.w("BrightcoveController", "Wrong type of TRACKS in AudioTracks event", it)
                    }
                }

                19 -> {
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_SEEKED)
                    }
                }

                20 -> {
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_FULLSCREEN_ENTERED)
                    }
                }

                21 -> {
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_FULLSCREEN_EXITED)
                    }
                }

                else -> {
                    // An eventType without its own branch forwards the event, then records the
                    // ready and buffered analytics events, in that order.
                    handleEvent(event)
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_READY)
                    }
                    analyticsTracker().track {
                        trackEvent(AnalyticsHub.VIDEO_BUFFERED)
                    }
                }
            }
        }
    }
}
