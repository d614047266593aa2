/*
 * Drives the app's cast path under Robolectric. connected() logs in, fetches a movie, starts the
 * app, waits for the Cast context and connects the StandInCastDevice before any test sends a
 * PlayMediaEvent through the main view model. Each test then waits for an outcome on the device,
 * in the cast delegate's state, or in the view model's restriction and error flows.
 * StandInPlayServices.installed is switched on in connected() and back off after every test, so
 * tests that run later see no Play services.
 */
package cast

import app.account2.ContentRepositoryImpl
import app.auth.LoginAction
import app1001.common.domain.model.Movie
import app1001.common.domain.model.MovieMedia
import app1001.common.domain.model.subscription.PremiumContentType
import com.google.android.gms.cast.framework.internal.StandInCastDevice
import app.allavel.GeoBlockResult
import app.allavel.NoErrorResult
import host.StandIn
import host.StandInPlayServices
import host.appComponent
import host.connectToInternet
import host.onWorker
import host.screenNodes
import host.tap
import host.texts
import host.waitUntil
import main.PlayMediaEvent
import mobile.app.Mobile1001Activity
import model.ConnectionState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Play while a cast device is connected (the main activity's cast branch, as app/bridge/ActionCollector's
// playback case): the media goes to the device through the content token, the catalog, BrightcoveVideoListener
// and CastMediaLoadCoroutine, from its watched position; a partner's restricted content shows the casting
// restriction and nothing is cast.
@Config(shadows = [StandInPlayServices::class], instrumentedPackages = ["com.google.android.gms.common.GooglePlayServicesUtilLight"])
@RunWith(RobolectricTestRunner::class)
class CastPlayTest {
    /**
     * The rule provides startApp and the server whose catalog the geo-block test switches.
     */
    @get:Rule val standIn = StandIn()

    @After
    fun noPlayServices() {
        StandInPlayServices.installed = false
    }

    /**
     * Order matters: Play services, network, configuration, login and the movie fetch all come
     * before the app starts. The device connects only after the delegate has its Cast context and
     * the activity has paused and resumed once more.
     */
    private fun connected(): Pair<ActivityController<Mobile1001Activity>, Movie> {
        StandInPlayServices.installed = true
        connectToInternet(RuntimeEnvironment.getApplication())
        val component = appComponent()
        // Loads the playback configuration on a worker thread before the login.
        onWorker { component.createPlaybackRepository().configuration() }
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
        // Fetches the details for mv-1 directly, casting to the implementation class to reach
        // fetchDetails.
        val movie = onWorker { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).fetchDetails("mv-1").getOrThrow() as Movie }
        val controller = standIn.startApp()
        val delegate = controller.get().castDelegate.value
        // Blocks until the delegate's castContext is not null.
        waitUntil({ delegate.castContext }) { it != null }
        // The delegate listens only from the resume after it gets its Cast context, so this pause
        // and resume must come before the device connects.
        controller.pause().resume()
        StandInCastDevice.connect(controller.get())
        // Returns only once the delegate reports CONNECTED.
        waitUntil({ delegate.stateHolder.value.connectionState }) { it == ConnectionState.CONNECTED }
        return controller to movie
    }

    @Test
    fun playWhileConnectedLoadsTheMediaOnTheDeviceAtItsWatchedPosition() {
        val (controller, movie) = connected()
        // 1_800_000 ms is 30 minutes, the watched position the device must start from.
        controller.get().mainViewModel.sendEvent(PlayMediaEvent(MovieMedia(movie, 1_800_000L)))

        // Polls until the device reports mv-1 at a position of 1_800_000 ms or later; both
        // conditions must hold together.
        val device = waitUntil({ StandInCastDevice.current() }) { it.contentId() == "mv-1" && it.positionMs() >= 1_800_000L }
        assertEquals("PLAYING", device.playerState())
        // The delegate's own playback info must also reach that position and carry the movie's
        // title.
        val playing = waitUntil({ controller.get().castDelegate.value.stateHolder.value.playbackInfo }) { it.position >= 1_800_000L }
        assertEquals(movie.title, playing.mediaItem.title)
    }

    @Test
    fun aPartnersRestrictedContentShowsTheCastingRestriction() {
        val (controller, movie) = connected()
        // Premium(2, starzplay = true) marks this copy as a partner's restricted content.
        val restricted = movie.copy(premiumContentType = PremiumContentType.Premium(2, starzplay = true))
        // The device's content before the play, so the test can show that it did not change.
        val before = StandInCastDevice.current().contentId()
        controller.get().mainViewModel.sendEvent(PlayMediaEvent(MovieMedia(restricted)))

        // Waits until castRestrictionDialog becomes true.
        waitUntil({ controller.get().mainViewModel.castRestrictionDialog.value }) { it }
        assertEquals(before, StandInCastDevice.current().contentId())
        // No activity was started on the phone either, so the restricted item is not played
        // locally.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aGeoBlockedCatalogAnswerShowsTheGeoBlockErrorUntilItsButtonClearsIt() {
        val (controller, movie) = connected()
        // Waiting for the start destination lets the configuration's loads finish before the
        // catalog is blocked.
        waitUntil({ controller.get().mainViewModel.uiState.value.startDestination }) { it != null }
        // The catalog alone: the configuration's own loads (a returning user's start runs two) stay unblocked.
        standIn.server.catalogGeoBlocked = true
        val before = StandInCastDevice.current().contentId()
        controller.get().mainViewModel.sendEvent(PlayMediaEvent(MovieMedia(movie)))

        // The cast error flow must hold GeoBlockResult, and the device's content must stay as it
        // was.
        waitUntil({ controller.get().mainViewModel.castErrorFlow.value }) { it == GeoBlockResult.INSTANCE }
        assertEquals(before, StandInCastDevice.current().contentId())
        // Polls the screen nodes until one of them shows the region message.
        val retry = waitUntil({ screenNodes(controller.get()) }) { nodes -> nodes.any { "This content is not available in your region." in it.texts() } }
        // Taps the first node showing Try again; the error flow must then go back to
        // NoErrorResult.
        tap(retry.first { "Try again" in it.texts() })
        waitUntil({ controller.get().mainViewModel.castErrorFlow.value }) { it == NoErrorResult.INSTANCE }
    }
}
