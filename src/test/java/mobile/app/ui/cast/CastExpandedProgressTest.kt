package mobile.app.ui.cast

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import app.account2.ContentRepositoryImpl
import app.asset.sync.CastExpandedViewModel
import app.auth.LoginAction
import app1001.common.domain.model.Movie
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Progress sync of the Cast expanded controller (AlsharCastExpandedActivity over the Cast framework, whose
// Play services module is the stand-in): the receiver's progress, as the framework reports it to the
// controller, is saved for the signed-in user when the controller pauses; past 90% as watched to the end.
@RunWith(RobolectricTestRunner::class)
class CastExpandedProgressTest {
    /**
     * The rule runs around each test, and signInAndFetchMovie's sign-in and catalog calls rely on
     * it.
     */
    @get:Rule val standIn = StandIn()

    @Test
    fun pausingTheExpandedControllerSavesTheCastProgress() {
        val app = RuntimeEnvironment.getApplication()
        val component = appComponent()
        val movie = signInAndFetchMovie()

        val intent = Intent(app, AlsharCastExpandedActivity::class.java).putExtra("KEY_ARG_CAST_EXPANDED_ASSET", movie as Parcelable)
        val controller = Robolectric.buildActivity(AlsharCastExpandedActivity::class.java, intent).setup()
        // 5,000,000 of 5,400,000 is about 92.6%, past the 90% mark, so the saved position is
        // expected to be the full 5,400,000 rather than 5,000,000.
        controller.get().onProgressUpdated(5_000_000L, 5_400_000L)
        controller.pause()

        val watched = component.createContentService().localDataSource
        // Polled because the save that follows pause completes asynchronously; first() takes the
        // flow's current value each time.
        val saved = waitUntil({ runBlocking { watched.observeWatchedMovie("mv-1", true).first() } }) { it != null }
        assertEquals(5_400_000L, saved!!.watchedPosition)
        // Finishes the activity's lifecycle after the pause.
        controller.stop().destroy()
    }

    @Test
    fun pausingBeforeAnyProgressUpdateLeavesTheSavedProgressAsItWas() {
        val app = RuntimeEnvironment.getApplication()
        val component = appComponent()
        val movie = signInAndFetchMovie()
        val watched = component.createContentService().localDataSource
        // Seeds 2,000,000 of 5,400,000 (about 37%), so an overwrite on pause would show in the
        // position or the duration.
        runBlocking { watched.updateWatchedProgress(movie, 2_000_000L, 5_400_000L, true) }

        val intent = Intent(app, AlsharCastExpandedActivity::class.java).putExtra("KEY_ARG_CAST_EXPANDED_ASSET", movie as Parcelable)
        val controller = Robolectric.buildActivity(AlsharCastExpandedActivity::class.java, intent).setup()
        controller.pause()
        val model = ViewModelProvider(controller.get())[CastExpandedViewModel::class.java]
        // A completed collectionJob gives any write on pause its chance to land before the
        // unchanged value is asserted.
        waitUntil({ model.collectionJob?.isCompleted }) { it == true }

        val saved = runBlocking { watched.observeWatchedMovie("mv-1", true).first() }
        assertEquals(2_000_000L to 5_400_000L, saved!!.watchedPosition to saved.duration)
        controller.stop().destroy()
    }

    /** The stand-in's user signed in, with the catalog configured, and Desert Run as the controller is handed it. */
    private fun signInAndFetchMovie(): Movie {
        connectToInternet(RuntimeEnvironment.getApplication())
        val component = appComponent()
        // The configuration is loaded before sign-in and the detail fetch.
        runBlocking { component.createPlaybackRepository().configuration() }
        // Asserting the sign-in result stops the test here if login fails, rather than later at
        // the save check.
        assertTrue(runBlocking { LoginAction(component.createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
        // The result is cast to Movie, so if mv-1 comes back as another asset type the test fails
        // here.
        return runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).fetchDetails("mv-1").getOrThrow() as Movie }
    }
}
