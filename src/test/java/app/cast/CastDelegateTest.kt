package app.cast

import app.cast2.CastPlaybackToggle
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.internal.StandInCastDevice
import host.StandIn
import host.StandInPlayServices
import host.connectToInternet
import host.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import model.ConnectionState
import model.LoadResult
import model.PlaybackState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The app's Cast delegate (built by the main activity) against the stand-in cast device: the device's
// session reaches the delegate through the Cast framework's session manager and listeners, a load goes
// to the device with its start position, and the device's status comes back through the remote media
// client into the delegate's state.
@Config(shadows = [StandInPlayServices::class], instrumentedPackages = ["com.google.android.gms.common.GooglePlayServicesUtilLight"])
@RunWith(RobolectricTestRunner::class)
class CastDelegateTest {
    @get:Rule val standIn = StandIn()

    @After
    fun noPlayServices() {
        StandInPlayServices.installed = false
    }

    @Test
    fun mediaLoadsOnTheDeviceAtItsStartPositionAndTheStateFollowsTheDevice() {
        StandInPlayServices.installed = true
        connectToInternet(RuntimeEnvironment.getApplication())
        val controller = standIn.startApp()
        val delegate = controller.get().castDelegate.value
        waitUntil({ delegate.castContext }) { it != null }
        // Back in the app once the Cast context is there: the delegate listens from its resume.
        controller.pause().resume()

        StandInCastDevice.connect(controller.get())
        assertEquals(ConnectionState.CONNECTED, waitUntil({ delegate.stateHolder.value.connectionState }) { it == ConnectionState.CONNECTED })

        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply { putString(MediaMetadata.KEY_TITLE, "Desert Run") }
        val info = MediaInfo.Builder("mv-1").setContentType("application/x-mpegURL").setMetadata(metadata).setStreamDuration(5_400_000L).build()
        val load = CoroutineScope(Dispatchers.Main).async { delegate.loadMedia(info, 120_000L, true) }
        assertEquals(LoadResult.LOADED, waitUntil({ if (load.isCompleted) load.getCompleted() else null }) { it != null })

        val device = StandInCastDevice.current()
        assertEquals("mv-1", device.contentId())
        assertEquals("PLAYING", device.playerState())
        assertTrue("device at ${device.positionMs()}", device.positionMs() >= 120_000L)
        val playing = waitUntil({ delegate.stateHolder.value.playbackInfo }) { it.playbackState == PlaybackState.PLAYING && it.position >= 120_000L }
        assertEquals("Desert Run", playing.mediaItem.title)

        // The mini controller's toggle pauses the device; its status comes back into the state.
        CastPlaybackToggle(delegate, null).invoke(CoroutineScope(Dispatchers.Main), null)
        waitUntil({ delegate.stateHolder.value.playbackInfo.playbackState }) { it == PlaybackState.PAUSED }
        assertEquals("PAUSED", device.playerState())
    }
}
