package app.subscription

import host.appComponent
import host.onWorker
import host.waitUntil
import host.StandIn
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app.subscription.manage.ActiveSubscription
import app.subscription.manage.ManageSubscriptionViewModel
import app.subscription.manage.ManageSubscriptionViewState
import app.subscription.manage.ProcessEventReference
import app.subscription.manage.RedeemVoucher
import app.subscription.manage.RestoreSubscription
import app.subscription.manage.SubscriptionRestored
import com.android.billingclient.api.Purchase
import app.subscription.manage.SubscriptionPlans
import app.subscription.ui.RedeemVoucherJob
import app.subscription.ui.SubscriptionViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.subscription.ui.SubscriptionViewState
import app1001.common.domain.model.subscription.PackageType
import host.connectToInternet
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

// The manage-subscription screen's view model as the running app builds it, for a signed-in user
// of the stand-in server: plans and voucher redemption offered without a subscription, the active
// subscription once the server has one, which the plans screen then starts from; a voucher redeemed
// on the plans screen gives a subscription, an unknown code the error.
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionViewModelTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private val phone = "+9647700000001"

    @Test
    fun plansAndVoucherWithoutSubscriptionThenTheActiveOne() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), phone, "Secret123!")().getOrThrow() })
        // Signed in before the app starts, as a returning user opens it: the start then uses this session.
        val activity = standIn.startApp().get() as ComponentActivity

        val none = waitFor(ViewModelProvider(activity)["none", ManageSubscriptionViewModel::class.java]) { it.manageSubscriptionItems.isNotEmpty() }
        assertEquals(listOf(SubscriptionPlans.instance, RedeemVoucher.instance), none.manageSubscriptionItems)
        assertEquals(null, none.subscription)

        server.setSubscription(phone, 3, days = 30)
        val active = waitFor(ViewModelProvider(activity)["active", ManageSubscriptionViewModel::class.java]) { it.subscription != null }
        assertEquals("$active", "ultimate_monthly", active.subscription?.code)
        assertEquals(3, active.subscriptionPackageCode)
        assertTrue(active.manageSubscriptionItems.single() is ActiveSubscription)
        // The plans screen, opened next, starts from the package the load stored.
        val plans = ViewModelProvider(activity)[SubscriptionViewModel::class.java].state.value as SubscriptionViewState
        assertEquals(PackageType.Ultimate, plans.packageType)
        assertFalse(plans.isLoading)
    }

    @Test
    fun voucherGivesASubscriptionAndAnUnknownCodeTheError() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), phone, "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get() as ComponentActivity
        // From the manage screen (its load stores the user's package), the voucher is redeemed on the plans screen.
        waitFor(ViewModelProvider(activity)["none", ManageSubscriptionViewModel::class.java]) { it.manageSubscriptionItems.isNotEmpty() }
        val plans = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
        fun redeem(code: String, done: (SubscriptionViewState) -> Boolean): SubscriptionViewState {
            plans.viewModelScope.launch(block = RedeemVoucherJob(plans, code))
            repeat(100) {
                val state = plans.state.value as SubscriptionViewState
                if (done(state)) return state
                Thread.sleep(100)
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            }
            throw AssertionError("voucher $code not answered: ${plans.state.value}")
        }
        val unknown = redeem("NOPE") { it.isError }
        assertEquals(1, unknown.failedVoucherAttempts)
        assertFalse(unknown.isRedeemedSuccess)
        assertTrue(redeem("WELCOME30") { it.isRedeemedSuccess }.let { !it.isError })
        // The server now has the voucher's subscription, which the manage screen shows.
        val active = waitFor(ViewModelProvider(activity)["after", ManageSubscriptionViewModel::class.java]) { it.subscription != null }
        assertTrue(active.manageSubscriptionItems.single() is ActiveSubscription)
    }

    @Test
    fun anEmptyVoucherCodeOrAFailedRedeemRequestStopsTheLoading() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), phone, "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get() as ComponentActivity
        val plans = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
        fun redeem(code: String): SubscriptionViewState {
            val job = plans.viewModelScope.launch(block = RedeemVoucherJob(plans, code))
            waitUntil({ job.isCompleted }) { it }
            return plans.state.value as SubscriptionViewState
        }
        // An empty code sends nothing and leaves the screen as it was.
        assertEquals(false to false, redeem("").let { it.isLoading to it.isError })
        // Without the server, the request fails: the screen stops loading and shows the error.
        server.stop()
        assertEquals(false to true, redeem("WELCOME30").let { it.isLoading to it.isError })
    }

    // Restore: a store purchase that Play holds unacknowledged (set here by the test, as Play's
    // purchase query would give it) is offered for restore; restoring sends it to the server, whose
    // verification gives the subscription, and the screen is told it is restored.
    @Test
    fun restoreSendsTheUnconfirmedPurchaseToTheServer() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), phone, "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get() as ComponentActivity
        val viewModel = ViewModelProvider(activity)[ManageSubscriptionViewModel::class.java]
        waitFor(viewModel) { it.manageSubscriptionItems.isNotEmpty() }
        val purchase = Purchase("""{"orderId":"GPA.2","productId":"ultimate_monthly","purchaseTime":1,"purchaseState":1,"purchaseToken":"token-2","acknowledged":false}""", "signature")
        viewModel.billingClient.processPurchases(listOf(purchase), false)
        assertEquals(purchase, waitFor(viewModel) { it.hasUnconfirmedSubscription }.unAcknowledgedPurchases)

        ProcessEventReference(viewModel)(RestoreSubscription.instance)
        waitUntil({ viewModel.valueChannel.isEmpty }) { !it }
        assertEquals(SubscriptionRestored, viewModel.valueChannel.tryReceive().getOrNull())
        assertFalse((viewModel.state.value as ManageSubscriptionViewState).isError)
    }

    private val component get() = appComponent()

    private fun waitFor(viewModel: ManageSubscriptionViewModel, done: (ManageSubscriptionViewState) -> Boolean) = waitUntil({ viewModel.state.value }, done)
}
