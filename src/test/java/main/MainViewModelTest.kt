package main

import app.account.usecase.ContentPresenter
import app.auth.LoginAction
import app.bootstrap.AppComponent
import org.robolectric.Shadows.shadowOf
import app.home.viewmodel.SubmitRating
import app1001.common.domain.model.rating.Rating
import app.home.viewmodel.SubscriptionRequired
import app1001.common.domain.model.Movie
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The main view model of the running app through its first-commit pieces (app/home/viewmodel): the play
// gating (PlayMediaCoroutine, PlayMediaLambda): a signed-out user's free media asks to sign in, premium
// media a free package can't play asks for a subscription, a paid package that can't play it asks to
// activate; the grace-period check (GracePeriodStatusLambda, ClearGracePeriodLambda); the
// rating prompt (SearchQueryCollector, RatingSubmitContinuation).
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule val standIn = StandIn()
    private val sport = createMedia(Movie("mv-9", isFamilySafe = true, premiumContentType = PremiumContentType.valueFor(PackageType.Sport.code, false, false, false)))

    @Test
    fun aSignedOutUsersFreeMediaAsksToSignIn() {
        val viewModel = start()
        viewModel.onEvent(MainEvent.MediaSelected(createMedia(Movie("mv-1", isFamilySafe = true))))
        waitUntil({ viewModel.showLoginPrompt.value }) { it }
    }

    @Test
    fun premiumMediaOnTheFreePackageAsksForASubscription() {
        val viewModel = signedIn("+9647700000001")
        val request = CoroutineScope(Dispatchers.Unconfined).async { viewModel.navigationEvents.first() }
        viewModel.onEvent(MainEvent.MediaSelected(sport))
        waitUntil({ request.isCompleted }) { it }
        assertEquals(SubscriptionRequired, runBlocking { request.await() })
    }

    @Test
    fun premiumMediaAnotherPackageCantPlayAsksToActivate() {
        standIn.server.setSubscription("+9647700000001", PackageType.Entertainment.code)
        val viewModel = signedIn("+9647700000001")
        waitUntil({ viewModel.packageType.value }) { it == PackageType.Entertainment }
        viewModel.onEvent(MainEvent.MediaSelected(sport))
        waitUntil({ viewModel.activationState.value.needsActivation }) { it }
    }

    @Test
    fun anIspSubscriptionEndingInTwoDaysWarnsOnce() {
        standIn.server.setSubscription("+9647700000001", PackageType.Entertainment.code, days = 2, paymentMethod = "isp")
        val viewModel = signedIn("+9647700000001")
        val status = waitUntil({ viewModel.state.value.gracePeriodStatus }) { it != null }
        assertTrue(status is GracePeriodStatus.BeforeExpiration)
        viewModel.onEvent(MainEvent.GracePeriodDialogShown)
        waitUntil({ viewModel.state.value.gracePeriodStatus }) { it == null }
        // Kept as shown: the next check leaves this alert hidden.
        assertFalse(runBlocking { viewModel.authRepository.shouldShowGracePeriodAlert(status!!.flagKey) })
    }

    @Test
    fun contentToRateShowsThePromptAndTheRatingReachesTheGateway() {
        val viewModel = signedIn("+9647700000001")
        val ratings = appComponent().createAuthRepository().getRatingApiClient()
        val ratingId = runBlocking { ratings.fetchRatingId("movie", "mv-1", "", "").ratingId!!.ratingId!! }
        RuntimeEnvironment.getApplication().getSharedPreferences(ContentPresenter.PREFERENCES_NAME, 0).edit()
            .putString(ratingId, "Desert Run").putString("content_to_rate", ratingId).apply()
        val prompt = waitUntil({ viewModel.searchStateReadOnly.value }) { it.isVisible }
        assertEquals("Desert Run", prompt.state.title)
        viewModel.processEvent(SubmitRating(Rating.Happy))
        assertFalse(viewModel.searchStateReadOnly.value.isVisible)
        // Rated: the gateway no longer asks about it.
        waitUntil({ runBlocking { ratings.fetchRatingVisibility(ratingId).showContent } }) { !it }
    }

    // A voucher's package, stored by the subscription code (the plans screen's voucher done: fetchProfile), lets
    // the gating play its premium media: the player starts.
    @Test
    fun aVouchersPackagePlaysItsPremiumMedia() {
        val viewModel = signedIn("+9647700000001")
        runBlocking { appComponent().createDeviceRepository().redeemVoucher("ENT7").getOrThrow() }
        runBlocking { AppComponent.createAppInfoStore(appComponent()).fetchProfile().getOrThrow() }
        waitUntil({ viewModel.packageType.value }) { it == PackageType.Entertainment }
        viewModel.onEvent(MainEvent.MediaSelected(createMedia(Movie("mv-8", isFamilySafe = true,
            premiumContentType = PremiumContentType.valueFor(PackageType.Entertainment.code, false, false, false)))))
        waitUntil({ shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) { it?.hasExtra("KEY_ARG_MEDIA") == true }
    }

    private fun start(): MainViewModel {
        connectToInternet(RuntimeEnvironment.getApplication())
        val viewModel = standIn.startApp().get().mainViewModel
        waitUntil({ viewModel.uiState.value.startDestination }) { it != null }
        return viewModel
    }

    private fun signedIn(phone: String): MainViewModel {
        val viewModel = start()
        runBlocking { LoginAction(appComponent().createAuthRepository(), phone, "Secret123!")().getOrThrow() }
        waitUntil({ viewModel.authState.value.isLoggedIn() }) { it }
        return viewModel
    }
}
