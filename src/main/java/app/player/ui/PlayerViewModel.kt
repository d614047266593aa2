/*
 * Drives a Brightcove-based player screen by building a PlayerState from saved arguments (media,
 * theme colors) and app configuration and keeping it in uiState, which the screen reads through
 * state and stateFlow. Flows started in init react to each media change by restarting playback and
 * rebuilding the player configuration, and they copy auth and connectivity into the state.
 * loadVideo either plays an offline download or fetches a token and asks the Catalog for the
 * video; copyVideo then rewrites the returned Video's cue points and derives the skip-intro and
 * credits times. handleEvent is the single entry point for player events: it updates state or
 * launches jobs held in pendingJob, playbackJob and seekJob, cancelling each job before replacing
 * it. Analytics values collect in analyticsParams and analyticsData along the way.
 */
package app.player.ui

import android.content.Context
import android.graphics.Color
import android.support.v4.media.session.FlowHolder
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.usecase.AccountRepositoryAdapter
import app.account.usecase.AuthUseCase
import app.account.usecase.ConfigurationProvider
import app.account.usecase.SeasonListProvider
import app.account.usecase.ShowAssetsProvider
import app.account.usecase.WatchProgressUseCase
import app.analytics.AnalyticsData
import app.analytics2.ShareProperties
import app.base.VideoViewModel
import app.common.analyticsHub
import app.common.dispatch
import app.connectivity.ConnectivityObserver
import connectivity.Connected
import app.flow.emit.PreferencesRepository
import remote.HttpDataSource
import app.localization.LayoutDirection
import app.localization.PlayerLocalization
import app.mapping.toAnalyticsMap
import app.player.action.AttachAnalyticsEvent
import app.player.config.PlayerConfig
import app.player.config.PlayerConfigBuilder
import app.player.event.PlayerEvent
import app.player.event.TokenReceived
import playback.PlaybackStatus
import com.google.gson.Gson
import playback.Loaded
import playback.Loading
import playback.PlaybackError
import playback.PlaybackUndefined
import sharing.shareAsset
import app.systemui.ColorPalette
import app.systemui.Colors
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.TrailerMedia
import app1001.common.domain.model.account.UserType
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.subscription.PackageType
import com.brightcove.player.Sdk
import com.brightcove.player.edge.Catalog
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.event.EventListener
import com.brightcove.player.model.CuePoint
import app1001.common.domain.model.DownloadMedia
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import com.google.android.exoplayer2.Format
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class PlayerViewModel(
    dispatcherProvider: CoroutineDispatcher,
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    configurationProvider: ConfigurationProvider,
    watchProgressUseCase: WatchProgressUseCase,
    catalog: Catalog,
    appInfo: AppInfo,
    seasonListProvider: SeasonListProvider,
    accountRepositoryAdapter: AccountRepositoryAdapter,
    mediaSession: FlowHolder,
    connectivityManager: ConnectivityObserver,
    httpClient: HttpDataSource,
    showAssetsProvider: ShowAssetsProvider,
    deviceInfo: DeviceInfo,
    preferencesRepository: PreferencesRepository,
    authUseCase: AuthUseCase,
    videoRepository: AuthUseCase,
) : VideoViewModel() {

    /**
     * Constructor arguments are kept under field names that differ from their parameter types, and
     * the code below uses the field names: for example, subscriptionRepository is the
     * PreferencesRepository and playbackRepository is the ShowAssetsProvider.
     */
    private val configProvider = configurationProvider
    val accountProvider = watchProgressUseCase
    private val catalog = catalog
    private val appInfo = appInfo
    private val settingsRepository = seasonListProvider
    private val mediaSession = mediaSession
    private val analytics = httpClient
    private val playbackRepository = showAssetsProvider
    private val deviceInfo = deviceInfo
    private val subscriptionRepository = preferencesRepository
    internal val videoSource = authUseCase
    private val videoRepository = videoRepository

    /**
     * Target of the named events sent by copyVideo and by the Ready branch of handleEvent, such as
     * addAnalyticsBaseParams, REMOVE_MARKERS, setCuePoints and selectAudioTrack.
     */
    private var eventEmitter: EventEmitter = EventEmitterImpl()

    /**
     * Holds the StreamLoadTask started on PlayerEvent.Loaded; both Loaded and Refresh cancel it
     * first, so at most one stream load launched here runs at a time.
     */
    private var pendingJob: Job? = null
    internal var nextEpisodeJob: Job? = null
    /**
     * Holds the ReloadMediaCoroutine started by startPlayback, which cancels the previous one
     * before launching the next.
     */
    private var playbackJob: Job? = null
    /**
     * Holds the latest PlaybackProgressSaver, so a burst of Progress events leaves only the newest
     * position being saved.
     */
    private var seekJob: Job? = null
    /**
     * The SupervisorJob keeps a failed child from cancelling its siblings, and because this scope
     * is not viewModelScope, clearing viewModelScope does not cancel progress saves launched here.
     */
    private val playerScope = CoroutineScope(dispatcherProvider + SupervisorJob())

    /**
     * Started eagerly with Anonymous as the initial value, so authState.value is defined from
     * construction on. An upstream error is replaced by a single Anonymous emission, after which
     * the flow stops updating.
     */
    private val authState: StateFlow<AuthState> =
        @Suppress("UNCHECKED_CAST") (accountRepositoryAdapter.homeFlow as kotlinx.coroutines.flow.Flow<AuthState>)
            .catch { emit(AuthState.Anonymous) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, AuthState.Anonymous)

    // Theme colors passed from the activity
    private val themeOptions: Map<String, Any> =
        savedStateHandle.get<Map<String, Any>>("KEY_ARG_THEME") ?: emptyMap()

    /**
     * Read once at construction; flags and delays derived below keep these values even if the
     * provider later returns a different configuration.
     */
    private val appConfiguration: ApplicationConfiguration = configurationProvider.getConfiguration()

    private val googleImaCustomVast: String = appConfiguration.googleImaCustomVast
    private val cuePointsFallback: String = appConfiguration.cuePointsFallback
    private val storeUrlAndroid: String = appConfiguration.storeUrlAndroid

    /**
     * The configuration gives these in seconds; each is converted to milliseconds, so a value of 5
     * becomes 5000.
     */
    private val skipIntroDelayMs = appConfiguration.timeDelayToShowSkipIntro * 1000
    internal val skipIntroDisplayIntervalMs = appConfiguration.skipIntroDisplayInterval * 1000
    internal val skipNextEpisodeCountdownMs = appConfiguration.skipNextEpisodeCountdownTimer * 1000
    private val skipNextEpisodeDelayMs = appConfiguration.skipNextEpisodeCountDownDelay * 1000

    internal val backgroundScope = CoroutineScope(dispatcherProvider + SupervisorJob())

    private val analyticsData = AnalyticsData()

    /**
     * A null subscription type counts as Free, both for the synchronous initial value and for
     * later emissions.
     */
    @JvmField val packageTypeState: StateFlow<PackageType> =
        preferencesRepository.subscriptionTypeFlow.map { it ?: PackageType.Free }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            preferencesRepository.getSubscriptionType() ?: PackageType.Free
        )

    /**
     * Declared without an initializer and assigned in the init block below; that block must run
     * before the second init block, which reads uiState, and Kotlin runs init blocks and property
     * initializers in declaration order.
     */
    @JvmField internal val uiState: MutableStateFlow<PlayerState>

    init {
        val media = savedStateHandle.get<Media>("KEY_ARG_MEDIA")
        // Each color uses the theme entry under its key and falls back to the Colors default when
        // the key is absent; a present value that is not an Int makes the as Int? cast throw
        // ClassCastException.
        val accent = Color.valueOf(themeOptions["accent"] as Int? ?: Color.toArgb(Colors.accent))
        val background = Color.valueOf(themeOptions["background"] as Int? ?: Color.toArgb(Colors.background))
        val onAccent = Color.valueOf(themeOptions["colorOnAccent"] as Int? ?: Color.toArgb(Colors.colorOnAccent))
        val onBackground = Color.valueOf(themeOptions["colorOnBackground"] as Int? ?: Color.toArgb(Colors.colorOnBackground))
        val alternativeBackground =
            Color.valueOf(themeOptions["alternativeBackground"] as Int? ?: Color.toArgb(Colors.alternativeBackground))
        val overlay = Color.valueOf(themeOptions["overlay"] as Int? ?: Color.toArgb(Colors.overlay))
        val error = Color.valueOf(themeOptions["error"] as Int? ?: Color.toArgb(Colors.error))
        val dialogBackground =
            Color.valueOf(themeOptions["dialogBackground"] as Int? ?: Color.toArgb(Colors.dialogBackground))
        val dialogBackgroundVariant =
            Color.valueOf(themeOptions["dialogBackgroundVariant"] as Int? ?: Color.toArgb(Colors.dialogBackgroundVariant))
        val errorVariant = Color.valueOf(themeOptions["errorVariant"] as Int? ?: Color.toArgb(Colors.errorVariant))
        val customColor1 = Color.valueOf(themeOptions["customColor1"] as Int? ?: Color.toArgb(Colors.customColor1))
        val customColor2 = Color.valueOf(themeOptions["customColor2"] as Int? ?: Color.toArgb(Colors.customColor2))
        // The palette built from the theme is applied to the state
        val colors = ColorPalette(
            onBackground,
            background,
            onAccent,
            alternativeBackground,
            overlay,
            accent,
            error,
            errorVariant,
            dialogBackground,
            dialogBackgroundVariant,
            customColor1,
            customColor2
        )
        // A missing locale becomes an empty language string rather than null.
        val language = preferencesRepository.getLocale().orEmpty()
        val localization = appConfiguration.localization
        // Converts the configured direction by enum name, so a name that LayoutDirection lacks
        // makes valueOf throw IllegalArgumentException.
        val playerLocalization = PlayerLocalization(
            LayoutDirection.valueOf(localization.layoutDirection.name),
            localization.strings
        )
        // The media may be null here; the second init block turns that case into isMediaMissing.
        uiState = MutableStateFlow(
            PlayerState(
                colors = colors,
                localization = playerLocalization,
                media = media,
                language = language
            )
        )
    }

    // Load state of the Brightcove video
    @JvmField internal val loadingState = MutableStateFlow<PlaybackStatus>(Loading)
    val loadingStateFlow: StateFlow<PlaybackStatus> = loadingState.asStateFlow()

    /**
     * Starts eagerly with the observer's current status, so the isOnline check below has a value
     * before the first emission.
     */
    internal val connectivityState = connectivityManager.status
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            connectivityManager.currentStatus()
        )

    /**
     * Exposes the mutable uiState typed as a read-only StateFlow, and this class stays the only
     * writer through that reference.
     */
    override val state: StateFlow<PlayerState>
        get() = uiState

    /** The state under the name the Java callers read it (getStateFlow()). */
    val stateFlow: StateFlow<PlayerState>
        get() = uiState

    // Analytics parameters, the playhead position is updated from player events
    internal val analyticsParams = LinkedHashMap<String, String>()

    /**
     * Forwards each Brightcove event it receives to onPlayheadUpdate.
     */
    val playheadListener = EventListener { event -> onPlayheadUpdate(event) }

    init {
        // Start playback whenever the media changes
        uiState.asStateFlow()
            .map { it.media }
            .distinctUntilChanged()
            .onEach { startPlayback() }
            .launchIn(viewModelScope)

        // The signed-in flag follows the auth state
        authState
            .onEach { auth -> uiState.update { it.copy(isSignedIn = auth.isLoggedIn) } }
            .launchIn(viewModelScope)

        viewModelScope.launch(block = PlayerStartupTask(this))

        // Monitor connectivity changes
        connectivityState
            .map { it == Connected }
            .distinctUntilChanged()
            .onEach { isOnline ->
                if (uiState.value.isOnline != isOnline) {
                    uiState.update {
                        it.copy(
                            isOnline = isOnline,
                            // Auto-hide connectivity message when coming back online
                            showConnectivityMessage = if (isOnline) false else it.showConnectivityMessage
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        // Rebuild the player configuration when the media changes
        uiState.asStateFlow()
            .map { it.media }
            .distinctUntilChanged()
            .onEach { handleEvent(PlayerEvent.Config(appContext, appConfiguration.deliveryRuleId)) }
            .launchIn(viewModelScope)

        // Computed once from the initial media; nothing here recomputes these flags when media
        // changes later. For example, a TrailerMedia, or any media whose asset is a Trailer, gives
        // isTrailer = true, and a live Movie gives isLiveContent = true.
        uiState.update { state ->
            val media = state.media
            val movie = media?.asset as? Movie
            state.copy(
                isMediaMissing = media == null,
                isTrailer = media is TrailerMedia || media?.asset is Trailer,
                isLiveContent = movie?.isLive ?: false
            )
        }
    }

    private val videoCatalogListener = VideoCatalogListener(this, authState)

    /**
     * Suspends until the token request finishes; the video itself arrives through the Catalog
     * callback on videoCatalogListener, not as a return value. The offline branch needs all three
     * conditions: the media is a DownloadMedia, its asset id equals videoId, and the download path
     * is non-empty.
     */
    suspend fun loadVideo(videoId: String) {
        // A download plays its offline copy, off the network (from init too, before
        // videoCatalogListener is set).
        val download = viewState.value.media as? DownloadMedia
        if (download != null && download.asset.id == videoId && download.downloadPath.isNotEmpty()) {
            return VideoCatalogListener(this, authState).onVideo(offlineVideo(download))
        }
        // refreshToken returns a Result, so success and failure are handled by the two callbacks
        // below and not by exceptions.
        videoRepository.refreshToken(videoId).map { it.toString() }
            .onSuccess { token: String ->
                loadingState.update { Loading }
                // Get dynamic config_id from ApplicationConfiguration
                val configId = configProvider.getConfiguration().deliveryRuleId
                // TokenReceived is sent to the screen before the catalog request starts.
                sendAction(TokenReceived(token))
                val httpRequestConfig = HttpRequestConfig.Builder()
                // Only add config_id if it's non-empty
                if (configId.isNotEmpty()) {
                    httpRequestConfig.addQueryParameter("config_id", configId)
                }
                httpRequestConfig.setBrightcoveAuthorizationToken(token)
                val requestConfig = httpRequestConfig.build()
                catalog.findVideoByID(videoId, requestConfig, videoCatalogListener)
            }
            .onFailure { error: Throwable ->
                if (error !is CancellationException) {
                    Timber.d(error)
                    loadingState.update {
                        // An error after the player was ready becomes PlaybackError; an error
                        // before that becomes PlaybackUndefined.
                        if (viewState.value.isReady) {
                            PlaybackError
                        } else {
                            PlaybackUndefined
                        }
                    }
                }
            }
    }

    /**
     * Returns Loaded holding a new Video with the original properties and sources and the cue
     * point list chosen below. Along the way it emits base analytics params for signed-in users,
     * replaces markers for non-HLS streams and stores the intro and credits times in uiState.
     */
    fun copyVideo(video: Video): PlaybackStatus {
        if (authState.value.isLoggedIn) {
            val loggedIn = authState.value as AuthState.LoggedIn
            val baseParams = mapOf(
                "user" to loggedIn.user.userId,
                "application" to appInfo.applicationId
            )
            eventEmitter.emit(
                "addAnalyticsBaseParams",
                mapOf("baseParams" to baseParams)
            )
        }

        val videoProperties = video.properties
        val originalSources = video.sourceCollections
        val sources = originalSources.values.toSet()
        // True when at least one source is not HLS (e.g. DASH Widevine)
        val hasWidevine = originalSources.keys.any { it != DeliveryType.HLS }

        // Check existing AD cue points
        val existingAdCuePoints = video.cuePoints.filter { it.cuePointType == CuePoint.CuePointType.AD }
        val hasAdCuePoints = existingAdCuePoints.isNotEmpty()

        // Keep the original cue points only for HLS streams that already have AD cue points,
        // otherwise add AD cue points at the configured fallback percentages
        val cuePoints: MutableList<CuePoint> =
            if (hasAdCuePoints && !hasWidevine) {
                // The video's own list is reused as the result here.
                video.cuePoints
            } else {
                val cuePoints = cuePointsFallback.split(",").mapNotNull { it.toDoubleOrNull() }
                    .map { percentage -> percentage / 100.0 }
                    .map { percentage ->
                        val position = (video.durationLong * percentage).toLong()
                        CuePoint(position, CuePoint.CuePointType.AD, hashMapOf<String, Any>())
                    }
                    .toMutableList()
                cuePoints.addAll(video.cuePoints)
                cuePoints
            }
        // For non-HLS streams, existing markers are removed first and then replaced. A free
        // package receives every AD cue point, and any other package receives an empty list, which
        // leaves no ad markers.
        if (hasWidevine) {
            eventEmitter.emit(
                "REMOVE_MARKERS",
                hashMapOf<String, Any>()
            )
            val isAdFree = !packageTypeState.value.isFree
            val cuePointProperties = hashMapOf<String, Any>()
            // Only AD cue points are set, and only for users with a free package
            val activeCuePoints = cuePoints.filter { cuePoint ->
                cuePoint.cuePointType == CuePoint.CuePointType.AD && !isAdFree
            }
            cuePointProperties["cue_points"] = activeCuePoints
            eventEmitter.emit("setCuePoints", cuePointProperties)
        }

        // Built with the full cue point list chosen above, not the filtered list sent in
        // setCuePoints.
        val media = Video(videoProperties, sources, cuePoints)

        val codeCuePoints = video.cuePoints.filter { it.cuePointType == CuePoint.CuePointType.CODE }
        val themeSongBegin = codeCuePoints.find { cuePoint ->
            cuePoint.properties["name"] == "theme_song_begin"
        }
        // Int.MIN_VALUE marks a missing cue point; the intro and credits times below are derived
        // from these markers.
        val themeSongBeginPosition = themeSongBegin?.positionLong ?: Int.MIN_VALUE.toLong()
        val themeSongEnd = codeCuePoints.find { cuePoint ->
            cuePoint.properties["name"] == "theme_song_end"
        }
        val themeSongEndPosition = themeSongEnd?.positionLong ?: Int.MIN_VALUE.toLong()
        val creditBegin = codeCuePoints.find { cuePoint ->
            cuePoint.properties["name"] == "credit_begin"
        }
        val creditBeginPosition = creditBegin?.positionLong ?: Int.MIN_VALUE.toLong()

        uiState.update {
            it.copy(
                themeSongStartTimeMs = if (themeSongEndPosition < 0L) Int.MIN_VALUE.toLong() else skipIntroDelayMs + themeSongBeginPosition,
                themeSongEndTimeMs = themeSongEndPosition,
                creditStartTimeMs = creditBeginPosition + skipNextEpisodeDelayMs
            )
        }
        return Loaded(media)
    }

    /**
     * Starts playback of the current media asset and refreshes the analytics parameters.
     */
    fun startPlayback() {
        // Without media or an asset, nothing changes: no timestamp, no analytics and no reload.
        val media = viewState.value.media ?: return
        val asset = media.asset ?: return
        uiState.update {
            it.copy(
                lastPlayerStateTransitionTimeMs = System.currentTimeMillis()
            )
        }
        // Timber.tag applies only to the next log call, which is the one on the line below.
        Timber.tag("media")
        Timber.d(asset.id)

        val mediaProperties = asset.toAnalyticsMap().toMutableMap()
        val playbackUrl = mediaProperties["playbackUrl"]
        // Use an empty string when the asset has no playback URL
        mediaProperties["streamUrl"] = playbackUrl ?: ""
        mediaProperties["fullScreen"] = "true"
        // Clearing first keeps keys from the previous asset from lingering. In the map sum,
        // playerInfo wins on duplicate keys.
        analyticsParams.clear()
        analyticsParams.putAll(mediaProperties + playerInfo)
        // Cancel previous playback action
        playbackJob?.cancel()

        playbackJob = viewModelScope.launch { ReloadMediaCoroutine(this@PlayerViewModel, asset).run() }
    }

    /**
     * Copies the device information into the analytics data.
     */
    fun updateDeviceInfo() {
        // osVersionNumber takes the SDK level, while osVersion takes the version string.
        with(deviceInfo) {
            analyticsData.model = model
            analyticsData.osVersion = osVersion
            analyticsData.osVersionNumber = sdkVersion
            analyticsData.deviceType = type.name
            analyticsData.deviceBrand = brand
            analyticsData.deviceUDID = id
        }
    }

    /**
     * Updates analytics user type based on current auth and subscription state.
     */
    fun updateUserType() {
        // runBlocking blocks the calling thread until the flow's first emission, and a null
        // emission counts as not ISP. The flag is read even for guests.
        val isISPUser = runBlocking { subscriptionRepository.isIspSubscriptionTypeFlow.first() } == true
        // For example, signed in with a free package gives LoggedIn even for an ISP user; signed
        // in with a paid package and ISP gives SubscribedISP; not signed in gives Guest in every
        // case.
        val userType = when {
            authState.value.isLoggedIn -> {
                when {
                    packageTypeState.value.isFree -> UserType.LoggedIn
                    isISPUser -> UserType.SubscribedISP
                    else -> UserType.SubscribedDirectConsumer
                }
            }
            else -> UserType.Guest
        }
        analyticsData.analyticsUserType = userType.name
    }

    /**
     * Handles all player events.
     */
    fun handleEvent(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.Share -> {
                val media = viewState.value.media?.asset
                val context = event.context
                // An episode is shared with the show title from the state copied into it; any
                // other non-null asset is shared as it is.
                if (media is Episode) {
                    val updatedMedia = media.copy(showTitle = viewState.value.showTitle)
                    shareAsset(updatedMedia, context, ShareProperties.EPISODE_PLAYER_LEVEL)
                } else if (media != null) {
                    shareAsset(media, context, ShareProperties.PLAYER_LEVEL)
                }
            }

            PlayerEvent.Refresh -> {
                // Cancels a pending stream load before restarting; startPlayback cancels
                // playbackJob on its own.
                pendingJob?.cancel()
                startPlayback()
            }

            is PlayerEvent.Seek -> {
                uiState.update {
                    it.copy(isSeeking = event.isSeeking)
                }
            }

            is PlayerEvent.Volume -> {
                uiState.update {
                    it.copy(isMuted = event.isMuted)
                }
            }

            is PlayerEvent.Tracks -> {
                // Only the first track group of renderer index 0 is read. A format qualifies for a
                // label only when both its width and height reach the thresholds: 1920×800 fails
                // 1080p but passes 720p, and anything below 854×480 is dropped.
                event.trackInfo?.let { info ->
                    val qualityOptions = info.getTrackGroups(0)[0].let { group ->
                        (0 until group.length).map { index ->
                            group.getFormat(index)
                        }
                    }.mapNotNull { format: Format ->
                        when {
                            format.width >= 3840 && format.height >= 2160 -> "4K" to format
                            format.width >= 2560 && format.height >= 1440 -> "2K" to format
                            format.width >= 1920 && format.height >= 1080 -> "1080p" to format
                            format.width >= 1280 && format.height >= 720 -> "720p" to format
                            format.width >= 854 && format.height >= 480 -> "480p" to format
                            else -> null
                        }
                    }.sortedWith(
                        compareBy<Pair<String, Format>>(
                            { quality -> listOf("480p", "720p", "1080p", "2K", "4K").indexOf(quality.first) },
                            { quality -> quality.second.bitrate.toLong() },
                        ).reversed()
                    ).distinctBy { quality -> quality.first }

                    uiState.update {
                        it.copy(qualityOptions = qualityOptions)
                    }
                }
            }

            is PlayerEvent.Subtitles -> {
                uiState.update {
                    it.copy(isTrackSelectionVisible = event.isVisible)
                }
            }

            is PlayerEvent.Ended -> {
                uiState.update { state ->
                    state.copy(isBuffering = false)
                }
            }

            is PlayerEvent.Error -> {
                // The error flag is cleared before PlaybackErrorTask runs, and that task gets this
                // ViewModel.
                uiState.update {
                    it.copy(isErrorVisible = false)
                }
                viewModelScope.launch(block = PlaybackErrorTask(this))
            }

            is PlayerEvent.Progress -> {
                // Trailers never save progress. Saves run on playerScope, so they are not tied to
                // viewModelScope.
                if (viewState.value.media !is TrailerMedia) {
                    seekJob?.cancel()
                    seekJob = playerScope.launch(block = PlaybackProgressSaver(event.position, event.duration, this))
                }
            }

            is PlayerEvent.Loaded -> {
                pendingJob?.cancel()
                pendingJob = viewModelScope.launch(block = StreamLoadTask(event.source, this))
            }

            is PlayerEvent.Ready -> {
                // At most one selection is applied per event, tried in the order resolution,
                // audio, subtitle. An event carrying both resolutionIndex and audioTrackIndex
                // therefore applies only the resolution.
                uiState.update {
                    it.copy(isTrackSelectionVisible = false)
                }
                var analyticsRegistered = false
                event.resolutionIndex?.let { selectedIndex ->
                    analyticsHub().dispatch(AttachAnalyticsEvent(selectedIndex, this))
                    uiState.update {
                        it.copy(selectedResolutionIndex = selectedIndex)
                    }
                    analyticsRegistered = true
                }

                if (!analyticsRegistered) {
                    event.audioTrackIndex?.let { audioTrackIndex ->
                        val selectedAudioTrack = uiState.value.audioTracks[audioTrackIndex]
                        eventEmitter.emit(
                            "selectAudioTrack",
                            mapOf("track" to selectedAudioTrack)
                        )
                        uiState.update {
                            it.copy(selectedAudioTrackIndex = audioTrackIndex)
                        }
                        analyticsRegistered = true
                    }
                }

                if (!analyticsRegistered) {
                    event.subtitleTrackIndex?.let { subtitleTrackIndex ->
                        uiState.update {
                            it.copy(selectedSubtitleTrackIndex = subtitleTrackIndex)
                        }
                        analyticsRegistered = true
                    }
                }
            }

            is PlayerEvent.Config -> {
                // MutableStateFlow.update may rerun its lambda when another writer gets in
                // between, so the builder can be created more than once for one event.
                uiState.update {
                    val context = event.context
                    val packageName = context.packageName
                    val builder = PlayerConfigBuilder(context)
                    builder.accountId = appConfiguration.brightcoveAccountId
                    builder.policyKey = appConfiguration.brightcovePolicyKey
                    builder.configId = event.configId
                    builder.packageName = packageName
                    it.copy(playerConfig = PlayerConfig(builder))
                }
            }

            is PlayerEvent.Mute -> {
                uiState.update {
                    it.copy(speed = event.speed)
                }
            }
        }
    }

    /** A player intent (PlayerEventListener's types 10 and 11), passed on to the screen as a one-off action. */
    fun dispatch(intent: intents.PlayerIntent) = sendAction(intent)

    /**
     * Handles playhead updates and stores the position in the analytics parameters.
     */
    fun onPlayheadUpdate(event: Event) {
        // A missing key leaves the stored position unchanged; a value that is not a Long throws
        // ClassCastException at the cast.
        event.properties["playheadPositionLong"]?.let { position ->
            analyticsParams["position"] = (position as Long).toString()
        }
    }

    companion object {
        /**
         * startPlayback merges these into analyticsParams for each asset; the version comes from
         * the Brightcove Sdk.
         */
        val playerInfo: Map<String, String> = mapOf(
            "videoPlayer" to "ExampleTV BrightcovePlayer",
            "videoPlayerVersion" to Sdk.getVersionName()
        )

        val httpHeaders = mapOf(
            "Content-Type" to "text/plain;charset=UTF-8",
            "Connection" to "keep-alive",
            "Pragma" to "no-cache",
            "Cache-Control" to "no-cache",
            "Accept" to "*/*"
        )

        /**
         * The shared Gson is created on the first access to lazyInit.value; Kotlin's default lazy
         * initialization is synchronized, so all instances share one object.
         */
        val lazyInit = lazy { Gson() }
    }
}
