package app.subscription

import host.appComponent
import host.onWorker
import host.waitUntil
import host.StandIn
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app.grace.HideGracePeriodAlertBanner
import app.grace.SubscriptionPlanViewModel
import app.grace.SubscriptionPlanViewState
import app1001.common.domain.model.isp.GracePeriodStatus
import host.connectToInternet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The grace-period card of the subscription-plan screen as the running app builds its view model:
// an ISP subscription about to end shows the warning with the ISP's name; hiding the banner sticks.
@RunWith(RobolectricTestRunner::class)
class SubscriptionPlanViewModelTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val phone = "+9647700000001"

    @Test
    fun ispSubscriptionEndingSoonShowsTheWarningUntilHidden() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), phone, "Secret123!")().getOrThrow() })
        // Signed in before the app starts, as a returning user opens it: the start then uses this session.
        val activity = standIn.startApp().get() as ComponentActivity
        server.setSubscription(phone, 3, days = 2, paymentMethod = "isp")

        val viewModel = ViewModelProvider(activity)[SubscriptionPlanViewModel::class.java]
        val state = waitFor(viewModel) { it.gracePeriodStatus != null }
        assertEquals("ultimate_monthly", state.subscription.code)
        val warning = state.gracePeriodStatus as GracePeriodStatus.BeforeExpiration
        assertEquals("supercell", warning.isp)
        assertTrue(warning.daysLeft in 1L..2L)
        assertFalse(state.isGracePeriodAlertHidden)

        viewModel.onEvent(HideGracePeriodAlertBanner.INSTANCE)
        assertTrue(waitFor(viewModel) { it.isGracePeriodAlertHidden }.isGracePeriodAlertHidden)
    }

    private val component get() = appComponent()

    private fun waitFor(viewModel: SubscriptionPlanViewModel, done: (SubscriptionPlanViewState) -> Boolean) = waitUntil({ viewModel.state.value }, done)
}
