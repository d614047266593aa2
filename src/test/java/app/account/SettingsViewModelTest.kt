package app.account

import host.appComponent
import host.onWorker
import host.waitUntil
import host.StandIn
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app1001.common.domain.model.subscription.PackageType
import host.connectToInternet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The settings screen's view model as the running app builds it, for a signed-in user of the
// stand-in server: the account and its subscription in the state, then deleting the account.
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val phone = "+9647700000001"

    @Test
    fun signedInUserSeesTheSubscriptionAndCanDeleteTheAccount() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val auth = component.createAuthRepository()
        assertTrue(onWorker { LoginAction(auth, phone, "Secret123!")().getOrThrow() })
        // Signed in before the app starts, as a returning user opens it: the start then uses this session.
        val activity = standIn.startApp().get() as ComponentActivity
        server.setSubscription(phone, 1, days = 30)

        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        val state = waitFor(viewModel) { it.subscription != null && !it.isLoading }
        assertEquals("entertainment_monthly", state.subscription.code)
        assertEquals(state.subscription.endDate, state.subscriptionEnDate)
        assertEquals(PackageType.Entertainment, waitFor(viewModel) { it.userSubscriptionType == PackageType.Entertainment }.userSubscriptionType)

        // Delete account: the 3 s countdown, then the confirmation's DeleteMuid (SettingsEventReference)
        // deletes the user on the server and the stored session.
        val onEvent = app.settings.callbacks.SettingsEventReference(viewModel)
        onEvent(StartTimer.INSTANCE)
        assertEquals(3000, viewModel.loadingFlow.value)
        waitUntil({ viewModel.loadingFlow.value }) { it == 0 }
        onEvent(DeleteMuid.INSTANCE)
        waitUntil({ viewModel.authRepository.userCredentials().userId }) { it.isEmpty() }
        // The account is gone: its password no longer signs in.
        assertTrue(onWorker { LoginAction(auth, phone, "Secret123!")() }.getOrNull() != true)
    }

    private val component get() = appComponent()

    private fun waitFor(viewModel: SettingsViewModel, done: (SettingsViewState) -> Boolean) = waitUntil({ viewModel.settingsState.value }, done)
}
