package app.subscription

import host.appComponent
import host.waitUntil
import host.StandIn
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app.subscription.ui.ClickContinue
import app.subscription.ui.SetupPlans
import app.subscription.ui.SubscriptionEventHandler
import app.subscription.ui.SubscriptionViewModel
import app.subscription.ui.SubscriptionViewState
import app1001.common.domain.model.subscription.IspSubscriptionState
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

// The plans screen's view model as the running app builds it: the plans come from the CMS
// configuration, and a purchase with Play Billing unavailable (unpaid) ends on the payment sheet.
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun plansComeFromTheConfigurationAndContinueWithoutBillingShowsThePaymentSheet() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(runBlocking { LoginAction(component.createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get() as ComponentActivity
        // The plans screen opens from the started app: the configuration is loaded and stored by then.
        val main = ViewModelProvider(activity)[main.MainViewModel::class.java]
        repeat(100) { if (main.uiState.value.navigationItems.isEmpty()) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
        val viewModel = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
        val onEvent = SubscriptionEventHandler(viewModel)

        onEvent(SetupPlans(IspSubscriptionState()))
        val plans = waitFor(viewModel) { it.subscriptionOptions?.subscriptionOptions?.options.orEmpty().isNotEmpty() }
        assertEquals(listOf("Ultimate", "Entertainment", "Voucher"), plans.subscriptionOptions?.subscriptionOptions?.options?.map { it.optionTitle })
        // The pre-selected plan is the first whose isDefault is not set.
        assertEquals("entertainment_monthly", plans.selectedPlan?.planId)

        onEvent(ClickContinue(activity as androidx.appcompat.app.AppCompatActivity))
        val sheet = waitFor(viewModel) { it.showSubscriptionPaymentStatus }
        assertFalse(sheet.isLoading)
    }

    private val component get() = appComponent()

    private fun waitFor(viewModel: SubscriptionViewModel, done: (SubscriptionViewState) -> Boolean) = waitUntil({ viewModel.state.value }, done)
}
