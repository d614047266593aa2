package settings

import app.auth.LoginAction
import app1001.common.domain.model.Movie
import app1001.common.domain.model.createMedia
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.onWorker
import host.screenNodes
import host.tap
import host.texts
import host.waitUntil
import main.MainEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Family (safe) mode as the settings page's row sends it when tapped (MainEvent.EnableSafeMode): stored on
// the stand-in, then media that is not family safe is restricted while family-safe media plays on.
@RunWith(RobolectricTestRunner::class)
class SafeModeTest {
    @get:Rule val standIn = StandIn()
    private val phone = "+9647700000001"

    @Test
    fun safeModeIsStoredAndRestrictsUnsafeMedia() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(appComponent().createAuthRepository(), phone, "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get()
        val viewModel = activity.mainViewModel
        waitUntil({ viewModel.uiState.value.startDestination }) { it != null }
        // The configuration offers family mode: the settings page's row shows.
        waitUntil({ viewModel.safeModeState.value.showSafeModeSwitch }) { it }

        tapText(activity, "Settings")
        tapText(activity, "Family mode")
        waitUntil({ standIn.server.safeMode(phone) }) { it }
        waitUntil({ viewModel.safeModeState.value.activateSafeMode }) { it }

        viewModel.onEvent(MainEvent.MediaSelected(createMedia(Movie("mv-1", isFamilySafe = true))))
        assertFalse(viewModel.safeModeState.value.showRestrictedContentDialog)
        viewModel.onEvent(MainEvent.MediaSelected(createMedia(Movie("mv-2", isFamilySafe = false))))
        assertTrue(viewModel.safeModeState.value.showRestrictedContentDialog)
    }

    private fun tapText(activity: android.app.Activity, text: String) =
        tap(waitUntil({ screenNodes(activity).firstOrNull { text in it.texts() } }) { it != null })
}
