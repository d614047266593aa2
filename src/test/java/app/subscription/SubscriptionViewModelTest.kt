package app.subscription

import host.appComponent
import host.onWorker
import host.waitUntil
import host.StandIn
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.auth.LoginAction
import app.flow.emit.PreferencesRepository
import app.subscription.ui.ClickContinue
import app.subscription.ui.NetworkPaymentError
import app.subscription.ui.PaymentFailed
import app.subscription.ui.PaymentSuccess
import app1001.common.domain.model.subscription.PackageType
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.subscription.ui.SetupPlans
import app.subscription.ui.SubscriptionEventHandler
import app.subscription.ui.SubscriptionViewModel
import app.subscription.ui.SubscriptionViewState
import app1001.common.domain.model.subscription.IspSubscriptionState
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

// The plans screen's view model as the running app builds it: the plans come from the CMS
// configuration, and a purchase with Play Billing unavailable (unpaid) ends on the payment sheet.
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun plansComeFromTheConfigurationAndContinueWithoutBillingShowsThePaymentSheet() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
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
        // Unpaid: no purchase reached the server, the package stays free.
        assertTrue(sheet.subscriptionStatus is PaymentFailed || sheet.subscriptionStatus is NetworkPaymentError)
        assertTrue((viewModel.dataSourceHolder as PreferencesRepository).getSubscriptionType()?.isFree != false)
    }

    // A purchase that the test itself hands to the billing connection (as Play would after a paid
    // flow) goes through HandlePurchases -> VerifyPurchase (the stand-in server's verification) ->
    // the active subscription fetch, which stores the new package type.
    @Test
    fun aPurchaseVerifiedByTheServerGivesItsPackage() {
        connectToInternet(RuntimeEnvironment.getApplication())
        assertTrue(onWorker { LoginAction(component.createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
        val activity = standIn.startApp().get() as ComponentActivity
        val viewModel = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
        val purchase = Purchase(
            """{"orderId":"GPA.1","productId":"entertainment_monthly","purchaseTime":1,"purchaseState":1,"purchaseToken":"token-1","acknowledged":false}""",
            "signature",
        )
        viewModel.billingConnection.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase))

        val done = waitFor(viewModel) { it.showSubscriptionPaymentStatus }
        assertEquals(PaymentSuccess.INSTANCE, done.subscriptionStatus)
        assertEquals(PackageType.Entertainment, (viewModel.dataSourceHolder as PreferencesRepository).getSubscriptionType())
    }

    private val component get() = appComponent()

    private fun waitFor(viewModel: SubscriptionViewModel, done: (SubscriptionViewState) -> Boolean) = waitUntil({ viewModel.state.value }, done)
}
