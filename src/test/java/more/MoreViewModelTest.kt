package more

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app.settings.callbacks.userIdAlpha
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.onWorker
import host.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The More tab's view model as the running app builds it (the first-commit MoreScreen's
// MoreAction.DeleteAccount): the user is deleted on the stand-in and the tab shows no user id.
@RunWith(RobolectricTestRunner::class)
class MoreViewModelTest {
    @get:Rule val standIn = StandIn()
    private val phone = "+9647700000001"

    @Test
    fun deletingTheAccountRemovesTheUser() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val auth = appComponent().createAuthRepository()
        assertTrue(onWorker { LoginAction(auth, phone, "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get() as ComponentActivity
        val viewModel = ViewModelProvider(activity)[MoreViewModel::class.java]
        waitUntil({ viewModel.authState.value.isLoggedIn() }) { it }
        // The tab shows the user id before it is ever copied (MoreScreen's alpha for the count).
        assertTrue(userIdAlpha(viewModel.copiedCount.value) > 0f)

        viewModel.onAction(MoreAction.DeleteAccount)
        waitUntil({ viewModel.uiState.value }) { it.isAccountDeleted || it.isDeleteAccountError }
        assertTrue(viewModel.uiState.value.isAccountDeleted)
        waitUntil({ viewModel.userState.value.userId }) { it.isEmpty() }
        // Gone on the gateway: its password no longer signs in.
        assertTrue(onWorker { LoginAction(auth, phone, "Secret123!")() }.getOrNull() != true)
    }
}
