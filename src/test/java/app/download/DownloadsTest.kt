/*
 * Follows a download through the app. A detail page's AddDownload is dispatched to the
 * DownloadController, and the file lands in the asset store. The DownloadsViewModel, or the
 * Compose downloads page, then lists, plays and deletes it. Each test first sets the network
 * transport through connectToInternet, since the Wi-Fi-only setting holds a download back on
 * cellular data. Calls into repositories and the controller go through onWorker. The view model's
 * state is polled with waitFor, which idles the main looper between reads. The page test instead
 * lays out the activity, finds nodes by test tag or text and taps them.
 */
package app.download

import host.appComponent
import android.app.Activity
import android.net.NetworkCapabilities
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.account2.ContentRepositoryImpl
import app.download.viewmodel.DownloadsViewModel
import app.download.viewmodel.DownloadsViewState
import app.download.viewmodel.OnDeleteDownload
import app.downloads.ui.DownloadMediaAction
import app.downloads.ui.DownloadsEventDispatcher
import app1001.common.domain.model.DownloadMedia
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.download.DownloadItemMovie
import app1001.common.domain.model.download.DownloadItemShow
import app1001.common.domain.model.download.DownloadState
import downloads.DownloadController
import host.StandIn
import host.layOut
import host.onWorker
import host.screenNodes
import host.tap
import host.texts
import host.waitUntil
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.connectToInternet
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

// Downloads as the app joins them: a detail page's AddDownload goes to the app's download
// controller, whose offline catalog downloads the video's stream from the stand-in server into the
// device's asset store; the downloads destination's view model (from the activity's Hilt factory)
// lists it, plays it from the file and deletes it.
@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    /**
     * As a rule, the StandIn is set up around each test rather than once for the class.
     */
    @get:Rule val standIn = StandIn()

    @Test
    fun aMovieDownloadIsListedPlayedFromItsFileAndDeleted() {
        connectToInternet(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_WIFI)
        val downloads = downloadsViewModel()
        val movie = onWorker { contentRepository().fetchDetails("mv-1").getOrThrow() as Movie }
        // This AddDownload is the movie screen's action; the episode tests use the one from the
        // details package, which also takes the show.
        onWorker { DownloadController.of(component).dispatch(app.movie.AddDownload(movie)) }

        // Returns the first movie item in the Completed state; until one exists, waitFor keeps
        // polling.
        val item = waitFor(downloads) { state -> state.downloads.filterIsInstance<DownloadItemMovie>().firstOrNull { it.state == DownloadState.Completed } }
        assertEquals("mv-1", item.id)
        assertEquals("Desert Run", item.title)
        // 90 minutes: a playlist and 90 one-minute segments of 4 transport packets a second.
        val file = File(item.downloadPath)
        assertTrue(file.exists())
        // downloadBytes equals the size of every file in the download's folder, the playlist and
        // all segments together.
        assertEquals(file.parentFile!!.walk().filter { it.isFile }.sumOf { it.length() }, item.downloadBytes)
        // 90 × 60 seconds × 4 packets × 188 bytes is 4,060,800 bytes, the least that the segments
        // hold.
        assertTrue(item.downloadBytes > 90L * 60 * 4 * 188)
        // Play opens the download's media on its file.
        var played: Any? = null
        DownloadMediaAction({ played = it }, item, 1).invoke()
        assertEquals(item.downloadPath, (played as DownloadMedia).downloadPath)

        DownloadsEventDispatcher(downloads)(OnDeleteDownload(item.id))
        // takeIf gives null until the list is empty, so waitFor keeps polling until then.
        waitFor(downloads) { state -> state.downloads.isEmpty().takeIf { it } }
        // The file's removal is waited for on its own, since it need not be gone yet when the list
        // empties.
        waitFor(downloads) { (!file.exists()).takeIf { it } }
    }

    @Test
    fun wifiOnlyHoldsADownloadBackOnMobileDataUntilAllowed() {
        connectToInternet(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_CELLULAR)
        val downloads = downloadsViewModel()
        val movie = onWorker { contentRepository().fetchDetails("mv-1").getOrThrow() as Movie }
        val downloader = DownloadController.of(component)
        onWorker { downloader.dispatch(app.movie.AddDownload(movie)) }
        // The setting is on unless turned off: nothing is downloaded, the mobile-data dialog asks.
        assertEquals("mv-1", downloader.pending.value?.id)
        // The idle gives a download time to start, so the empty list below shows that it was
        // really held back.
        idle()
        assertTrue((downloads.stateFlow.value as DownloadsViewState).downloads.isEmpty())

        // Allowing mobile data clears the pending item, turns downloadOnlyWifi off in the session
        // store and lets the download run to completion.
        onWorker { downloader.dispatch(app.movie.UpdateDownloadOnMobileData.INSTANCE) }
        assertNull(downloader.pending.value)
        assertEquals(false, onWorker { component.userSessionStore().downloadOnlyWifiFlow.first() })
        waitFor(downloads) { state -> state.downloads.filterIsInstance<DownloadItemMovie>().firstOrNull { it.state == DownloadState.Completed } }
    }

    @Test
    fun episodesAreGroupedByTheirShow() {
        connectToInternet(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_WIFI)
        val downloads = downloadsViewModel()
        val show = onWorker { contentRepository().fetchFeed("sh-1").getOrThrow() as Show }
        val movie = onWorker { contentRepository().fetchDetails("mv-1").getOrThrow() as Movie }
        // One episode from each season, so the group below gathers episodes across seasons.
        val episodes = show.seasons.flatMap { it.episodes }.filter { it.id == "ep-1-1-1" || it.id == "ep-1-2-1" }
        onWorker {
            episodes.forEach { DownloadController.of(component).dispatch(app.content.details.AddDownload(show, it)) }
            DownloadController.of(component).dispatch(app.movie.AddDownload(movie))
        }
        // Waits until there are two rows, the first being a show group of two completed episodes.
        val rows = waitFor(downloads) { state ->
            state.downloads.takeIf { rows -> rows.size == 2 && (rows[0] as? DownloadItemShow)?.episodes?.all { it.state == DownloadState.Completed } == true &&
                (rows[0] as DownloadItemShow).episodes.size == 2 }
        }
        // The show first, its episodes under it with their sizes added up; the movie after it.
        val group = rows[0] as DownloadItemShow
        assertEquals("sh-1", group.id)
        assertEquals("The Souq", group.title)
        assertEquals(listOf("ep-1-1-1", "ep-1-2-1"), group.episodes.map { it.id }.sorted())
        assertEquals(group.episodes.sumOf { it.downloadBytes }, group.downloadBytes)
        assertEquals("mv-1", (rows[1] as DownloadItemMovie).id)
    }

    @Test
    fun theDownloadsPageListsAnEpisodeUnderItsShowAndDeletesItAfterAsking() {
        connectToInternet(RuntimeEnvironment.getApplication(), NetworkCapabilities.TRANSPORT_WIFI)
        val activity: Activity = standIn.startApp().get()
        onWorker { component.createPlaybackRepository().configuration() }
        val show = onWorker { contentRepository().fetchFeed("sh-1").getOrThrow() as Show }
        val episode = show.seasons.flatMap { it.episodes }.first { it.id == "ep-1-1-1" }
        onWorker { DownloadController.of(component).dispatch(app.content.details.AddDownload(show, episode)) }
        // The asset store's downloads map, keyed by asset id, is read directly, so the file is
        // found without a view model.
        val stored = component.createImageLoader().assetStore.downloadsFlow
        val file = File(waitUntil({ stored.value["ep-1-1-1"] }) { it?.state == DownloadState.Completed }!!.downloadPath)
        // Each call lays the activity out again, so the tags reflect the screen after the latest
        // tap.
        val tags = { layOut(activity); screenNodes(activity).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
        // Waits until the tag is on screen, then taps the first node carrying it.
        val tag = { t: String -> waitUntil(tags) { t in it }; tap(screenNodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == t }) }
        val texts = { layOut(activity); screenNodes(activity).flatMap { it.texts() } }

        // Waits for the Featured text so that the navigation is up before Downloads is tapped.
        waitUntil(texts) { "Featured" in it }
        tap(screenNodes(activity).firstOrNull { "Downloads" in it.texts() })
        // The list shows the show; its episode only inside it.
        assertFalse("downloads_play_ep-1-1-1" in waitUntil(tags) { "downloads_show_sh-1" in it })
        tag("downloads_show_sh-1")
        waitUntil(tags) { "downloads_play_ep-1-1-1" in it }
        // Delete asks first; only OK removes the download and its file.
        tag("downloads_delete_ep-1-1-1")
        waitUntil(texts) { "Delete download?" in it }
        // The file still exists while the dialog is open, so the delete button alone removes
        // nothing.
        assertTrue(file.exists())
        tag("downloads_delete_confirm")
        // Both the store entry and the file are gone only after the confirmation.
        waitUntil({ stored.value.isEmpty() && !file.exists() }) { it }
    }

    private val component get() = appComponent()

    /**
     * The provider's value is cast to ContentRepositoryImpl, so the test fails at once if the
     * graph binds another type.
     */
    private fun contentRepository() = component.contentRepositoryProvider.get() as ContentRepositoryImpl

    /** The downloads destination's view model, from the started activity's Hilt factory. */
    private fun downloadsViewModel(): DownloadsViewModel {
        val activity: Activity = standIn.startApp().get()
        // The catalog account and key come from the stored configuration, as at the app's start.
        onWorker { component.createPlaybackRepository().configuration() }
        // The activity is cast to ComponentActivity for ViewModelProvider; the cast fails for any
        // other activity.
        return ViewModelProvider(activity as ComponentActivity)[DownloadsViewModel::class.java]
    }

    private fun idle() {
        Thread.sleep(100) // the server and the downloads answer on their own threads
        // Runs the main-looper tasks that fall due within 100 ms, so view model updates posted to
        // the main thread take effect.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /**
     * Polls up to 150 times, idling between reads. With a 100 ms sleep each time, that is at least
     * 15 seconds before it fails with the last state.
     */
    private fun <T> waitFor(viewModel: DownloadsViewModel, found: (DownloadsViewState) -> T?): T {
        repeat(150) {
            // return leaves waitFor itself from inside repeat's inline lambda as soon as found
            // gives a value.
            found(viewModel.stateFlow.value as DownloadsViewState)?.let { return it }
            idle()
        }
        throw AssertionError("Not reached: ${viewModel.stateFlow.value}")
    }
}
