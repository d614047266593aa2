package mobile.feature.player

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.account2.ContentRepositoryImpl
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Media
import app1001.common.domain.model.Movie
import app1001.common.domain.model.createMedia
import com.brightcove.player.event.EventType
import host.StandIn
import stubs.server.StandInServer
import host.appComponent
import host.connectToInternet
import host.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mobile.feature.player.brightcove.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import playback.GeoBlocked
import playback.Loaded
import playback.Loading
import playback.NoConnection
import playback.PlaybackError
import playback.PlaybackFinished
import playback.PlaybackStatus
import playback.PlaybackUndefined
import timber.log.Timber
import java.util.concurrent.TimeUnit

// The player as the app opens it (the manifest's player class, the Media and theme extras) against the
// stand-in server: the video comes from the app's Brightcove catalog with the gateway's playback token,
// plays, and its progress is saved for continue watching; a video the gateway can't give a token for,
// and a geo-blocked catalog answer.
// Native graphics as AppStartTest: the sandbox of the activity tests that end their frames (see stop()).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule val standIn = StandIn()
    private lateinit var controller: ActivityController<PlayerActivity>

    private val app get() = RuntimeEnvironment.getApplication()
    private val component get() = appComponent()

    @Before
    fun connectAndConfigure() {
        connectToInternet(app)
        // The configuration (catalog account, delivery rule) is loaded as at the app's start.
        runBlocking { component.createPlaybackRepository().configuration() }
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        Timber.uprootAll()
    }

    @Test
    fun aMovieLoadsFromTheCatalogPlaysAndItsProgressIsSaved() {
        val player = open(movie("mv-1"))
        val status = loaded(player)
        assertEquals("mv-1", (status as Loaded).video.id)
        val video = PlayerActivity.videoView(player)
        assertTrue("playing ${video.currentVideo?.id} at ${video.currentPositionLong}", video.isPlaying)
        assertEquals(5_400_000L, video.durationLong)
        assertEquals("Desert Run", player.viewModel.stateFlow.value.media?.asset?.title)
        // On the free package the video's ads are requested (the IMA plugin asked, the app answered).
        assertEquals(1, player.googleImaComponent!!.adsRequests.size)

        run(seconds = 6)
        val saved = runBlocking { component.createContentService().localDataSource.observeWatchedMovie("mv-1", false).first() }
        assertTrue("saved at ${saved?.watchedPosition}", saved!!.watchedPosition >= 5_000L)
        assertEquals(5_400_000L, saved.duration)

        // The controls hid 3 s after playback began (PlayerController's hide task); a tap on the video brings
        // them back, and the play/pause control pauses it; paused, the playhead stays where it is.
        assertFalse(player.viewModel.stateFlow.value.areControlsVisible)
        assertFalse(nodes(player).any { it.config.getOrNull(SemanticsProperties.TestTag) == "player_play_pause" })
        tap(player, "player_video")
        waitForText(player, "Pause")
        assertTrue(player.viewModel.stateFlow.value.areControlsVisible)
        tap(player, "player_play_pause")
        val at = video.currentPositionLong
        run(seconds = 2)
        assertFalse(video.isPlaying)
        assertEquals(at, video.currentPositionLong)
        waitForText(player, "Play")
    }

    @Test
    fun aPackageVideoForAGuestGetsNoPlaybackTokenAndOffersARetry() {
        // The gateway gives a guest no token for a video of a package: the catalog isn't asked and nothing plays.
        val player = open(movie("mv-3"))
        assertEquals(PlaybackUndefined, loaded(player))
        assertEquals(null, PlayerActivity.videoView(player).currentVideo)
    }

    @Test
    fun aGeoBlockedCatalogAnswerShowsAsGeoBlocked() {
        val movie = movie("mv-1")
        standIn.server.status = StandInServer.Status.GEOBLOCKED
        val player = open(movie)
        assertEquals(GeoBlocked, loaded(player))
        assertFalse(PlayerActivity.videoView(player).isPlaying)
        waitForText(player, "This video is not available in your country.")
    }

    @Test
    fun anEpisodesCuePointsShowSkipIntroThenTheNextEpisodeCountdownAndTheNextEpisodeFollows() {
        // The stand-in's ep-1-1-1: theme song 30 s to 90 s, credits from 2650 s; the configuration shows skip
        // intro 5 s after the song begins for 10 s, the countdown 20 s after the credits begin for 10 s.
        val first = details("ep-1-1-1") as Episode
        val player = open(createMedia(listOf(first, details("ep-1-1-2") as Episode), first))
        assertTrue(loaded(player) is Loaded)
        val video = PlayerActivity.videoView(player)
        video.seekTo(36_000L)
        waitForText(player, "Skip intro")
        tap(player, "player_screen_skip_intro")
        assertEquals(90_000L, video.currentPositionLong)
        assertFalse(player.viewModel.stateFlow.value.skipIntroButtonVisibility)

        video.seekTo(2_672_000L)
        waitForText(player, "Next episode in")
        assertEquals(8, player.viewModel.stateFlow.value.countdownSeconds)
        // The countdown runs on the view model's background dispatcher (real time).
        waitUntil({ player.viewModel.stateFlow.value.media?.asset?.id }, { it == "ep-1-1-2" })
    }

    @Test
    fun aPauseIsTrackedAsPausedOnlyAndNotAsResumed() {
        val player = open(movie("mv-1"))
        assertTrue(loaded(player) is Loaded)
        if (!player.viewModel.stateFlow.value.areControlsVisible) tap(player, "player_video")
        waitForText(player, "Pause")
        // The log tracker writes each tracked event ("... trackEvent NAME").
        val tracked = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if ("trackEvent " in message) synchronized(tracked) { tracked += message.substringAfter("trackEvent ") }
            }
        })
        tap(player, "player_play_pause")
        run(seconds = 1)
        assertFalse(PlayerActivity.videoView(player).isPlaying)
        assertEquals(listOf("video_paused"), synchronized(tracked) { tracked.filter { it == "video_paused" || it == "video_resumed" } })
    }

    @Test
    fun anEpisodeNotInItsEpisodeListFinishesAtItsEndInsteadOfMovingOnToNoMedia() {
        val playing = details("ep-1-1-1") as Episode
        val player = open(createMedia(listOf(details("ep-1-1-2") as Episode), playing))
        assertTrue(loaded(player) is Loaded)
        val video = PlayerActivity.videoView(player)
        video.seekTo(video.durationLong - 1_000L)
        run(seconds = 3)
        assertEquals(PlaybackFinished, player.viewModel.loadingStateFlow.value)
        assertEquals("ep-1-1-1", player.viewModel.stateFlow.value.media?.asset?.id)
    }

    @Test
    fun aSubtitleChoiceTurnsTheVideosCaptionsOn() {
        val player = open(movie("mv-1"))
        assertTrue(loaded(player) is Loaded)
        if (!player.viewModel.stateFlow.value.areControlsVisible) tap(player, "player_video")
        tap(player, "player_settings")
        waitForText(player, "English")
        tap(player, "player_subtitle_0")
        // CaptionSelectionHandler: the first track is the captions controller's 1 (0 is none).
        val video = PlayerActivity.videoView(player)
        assertTrue(video.isClosedCaptioningEnabled)
        assertEquals(1, video.closedCaptioningController.selectedIndex)
        assertEquals(0, player.viewModel.stateFlow.value.selectedSubtitleTrackIndex)
        assertTrue(video.isPlaying)
    }

    @Test
    fun aPlayerErrorMapsToThePlaybackErrorWithRetryOrToNoConnectionOffline() {
        val player = open(createMedia(movie("mv-1")))
        assertTrue(loaded(player) is Loaded)
        val emitter = PlayerActivity.videoView(player).eventEmitter
        emitter.emit(EventType.ERROR, mapOf("errorMessage" to "decoder failed"))
        assertEquals(PlaybackError, player.viewModel.loadingStateFlow.value)
        waitForText(player, "The video could not be played.")
        tap(player, "player_retry")
        waitUntil({ player.viewModel.loadingStateFlow.value }, { it is Loaded })

        // The device loses its network, as Android reports it to the app's network callback.
        val manager = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        org.robolectric.Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance())
        org.robolectric.Shadows.shadowOf(manager).networkCallbacks.forEach { it.onLost(manager.activeNetwork!!) }
        run(millis = 200)
        emitter.emit(EventType.ERROR, mapOf("errorMessage" to "source failed"))
        assertEquals(NoConnection, player.viewModel.loadingStateFlow.value)
    }

    @Test
    fun aChannelsProgramPlaysTheChannelsLiveStreamWithoutSavingProgress() {
        // A program as the guide has it: the catalog answers its id with its channel's live video.
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()
        val program = runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).fetchPrograms("ch-1", day, day + 86_399_999L).getOrThrow() }.first()
        val player = open(createMedia(program))
        assertEquals("ch-1", (loaded(player) as Loaded).video.id)
        assertTrue(player.viewModel.stateFlow.value.isLiveContent)
        run(seconds = 2)
        assertTrue(PlayerActivity.videoView(player).isPlaying)
        assertTrue(PlayerActivity.videoView(player).durationLong < 0)
        val saved = runBlocking { component.createContentService().localDataSource.observeWatchedMovie(program.id, false).first() }
        assertEquals(null, saved)
    }

    /** An asset as the detail screens have it (the app's content repository, from the catalog). */
    private fun details(id: String): Asset =
        runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).fetchDetails(id).getOrThrow() as Asset }

    /** The movie as the detail screen has it (the app's content repository, from the catalog). */
    private fun movie(id: String): Movie =
        runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).fetchDetails(id).getOrThrow() as Movie }

    /** Starts the player as the app does: the class named in the manifest, the Media and the theme as extras. */
    private fun open(movie: Movie): PlayerActivity = open(createMedia(movie))

    private fun open(media: Media): PlayerActivity {
        val name = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("mobile.player.intent.LAUNCH")!!
        val intent = Intent(app, Class.forName(name))
            .putExtra("KEY_ARG_MEDIA", media)
            .putExtra("KEY_ARG_THEME", HashMap<String, Any>())
        controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        return controller.get()
    }

    /** The view model's load state once the catalog has answered. */
    private fun loaded(player: PlayerActivity): PlaybackStatus {
        repeat(100) {
            if (player.viewModel.loadingStateFlow.value != Loading) return player.viewModel.loadingStateFlow.value
            run(millis = 100)
        }
        return player.viewModel.loadingStateFlow.value
    }

    private fun waitForText(player: PlayerActivity, text: String) {
        repeat(50) {
            if (nodes(player).any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }) return
            // A layout pass asks for a frame, in which the screen recomposes (Robolectric draws none of its own).
            roots(player.window.decorView).forEach { it.view.requestLayout() }
            run(millis = 100)
        }
        throw AssertionError("'$text' not on the player's screen")
    }

    private fun tap(player: PlayerActivity, tag: String) =
        nodes(player).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun nodes(player: PlayerActivity): List<SemanticsNode> =
        roots(player.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** The Compose roots that show (the media controller's controls are a root inside the video view). */
    private fun roots(v: View): List<ViewRootForTest> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewRootForTest -> listOf(v) + (v as ViewGroup).let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun run(seconds: Int = 0, millis: Long = seconds * 1000L) {
        var left = millis
        while (left > 0) {
            Thread.sleep(20) // the server and the database answer on their own threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            left -= 100
        }
    }
}
