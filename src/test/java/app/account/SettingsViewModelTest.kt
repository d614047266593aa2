package app.account

import host.appComponent
import host.waitUntil
import host.StandIn
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app1001.common.domain.model.subscription.PackageType
import host.connectToInternet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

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
        assertTrue(runBlocking { LoginAction(auth, phone, "Secret123!")().getOrThrow() })
        // Signed in before the app starts, as a returning user opens it: the start then uses this session.
        val activity = standIn.startApp().get() as ComponentActivity
        server.setSubscription(phone, 1, days = 30)

        val viewModel = ViewModelProvider(activity)[SettingsViewModel::class.java]
        val state = waitFor(viewModel) { it.subscription != null && !it.isLoading }
        assertEquals("entertainment_monthly", state.subscription.code)
        assertEquals(state.subscription.endDate, state.subscriptionEnDate)
        assertEquals(PackageType.Entertainment, waitFor(viewModel) { it.userSubscriptionType == PackageType.Entertainment }.userSubscriptionType)

        // Delete account: the device list is read, then the user is deleted on the server.
        viewModel.launch { refreshSubscriptionJob(viewModel) }
        repeat(100) {
            if (viewModel.logoutState.value.accountDeleted || viewModel.logoutState.value.isErrorDeleteAccount) return@repeat
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertFalse(viewModel.logoutState.value.isErrorDeleteAccount)
        assertTrue(viewModel.logoutState.value.accountDeleted)
        // The account is gone: its password no longer signs in.
        assertTrue(runBlocking { LoginAction(auth, phone, "Secret123!")() }.getOrNull() != true)
    }

    private val component get() = appComponent()

    private fun waitFor(viewModel: SettingsViewModel, done: (SettingsViewState) -> Boolean) = waitUntil({ viewModel.settingsState.value }, done)
}
