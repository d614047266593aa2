package main

import app.account.usecase.ContentPresenter
import app.auth.LoginAction
import app.bootstrap.ActionDispatcher
import app.bootstrap.AppComponent
import android.content.Intent
import app.home.viewmodel.HandleContentProviderClick
import app.home.viewmodel.MainActivityEvent
import app1001.common.domain.model.isp.ContentProviderMetadata
import app1001.common.domain.model.isp.ContentProviderType
import org.robolectric.Shadows.shadowOf
import app.home.viewmodel.SubmitRating
import app1001.common.domain.model.rating.Rating
import app.home.viewmodel.SubscriptionRequired
import app1001.common.domain.model.Movie
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.createMediaTrailer
import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import host.StandIn
import app.home.viewmodel.LogAppLaunch
import timber.log.Timber
import app1001.common.domain.model.cms.ApplicationStatus
import stubs.server.StandInServer
import host.appComponent
import host.connectToInternet
import host.onWorker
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
// rating prompt (SearchQueryCollector, RatingSubmitContinuation); a signed-out user's subscription check
// (SubscriptionCheckCoroutine, RefreshSubscriptionLambda); the launch's analytics (LogAppLaunchLambda, AppLaunchTracker).
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule val standIn = StandIn()
    private val sport = createMedia(Movie("mv-9", isFamilySafe = true, premiumContentType = PremiumContentType.valueFor(PackageType.Sport.code, false, false, false)))

    @Test
    fun aSignedOutUsersFreeMediaAsksToSignIn() {
        val viewModel = start()
        viewModel.onEvent(MainEvent.MediaSelected(createMedia(Movie("mv-1", isFamilySafe = true))))
        waitUntil({ viewModel.showLoginPrompt.value }) { it }
        // A trailer plays signed out, past the safe mode a guest's failed lookup leaves on.
        viewModel.onEvent(MainEvent.MediaSelected(createMediaTrailer("tr-1")))
        waitUntil({ shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) { it?.hasExtra("KEY_ARG_MEDIA") == true }
    }

    @Test
    fun premiumMediaOnTheFreePackageAsksForASubscription() {
        val viewModel = signedIn("+9647700000001")
        val request = CoroutineScope(Dispatchers.Unconfined).async { viewModel.navigationEvents.first() }
        viewModel.onEvent(MainEvent.MediaSelected(sport))
        waitUntil({ request.isCompleted }) { it }
        assertEquals(SubscriptionRequired, onWorker { request.await() })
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
        assertFalse(onWorker { viewModel.authRepository.shouldShowGracePeriodAlert(status!!.flagKey) })
    }

    @Test
    fun contentToRateShowsThePromptAndTheRatingReachesTheGateway() {
        val viewModel = signedIn("+9647700000001")
        val ratings = appComponent().createAuthRepository().getRatingApiClient()
        val ratingId = onWorker { ratings.fetchRatingId("movie", "mv-1", "", "").ratingId!!.ratingId!! }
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
        onWorker { appComponent().createDeviceRepository().redeemVoucher("ENT7").getOrThrow() }
        onWorker { AppComponent.createAppInfoStore(appComponent()).fetchProfile().getOrThrow() }
        waitUntil({ viewModel.packageType.value }) { it == PackageType.Entertainment }
        viewModel.onEvent(MainEvent.MediaSelected(createMedia(Movie("mv-8", isFamilySafe = true,
            premiumContentType = PremiumContentType.valueFor(PackageType.Entertainment.code, false, false, false)))))
        waitUntil({ shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) { it?.hasExtra("KEY_ARG_MEDIA") == true }
    }

    // A partner's title the package includes: its dialog's Get OSN (ActionDispatcher 11) asks the gateway
    // (svod/aggregation/osn), and the effect opens the title's link (IspActivationEffectCollector).
    @Test
    fun aPartnersActivationOpensTheTitlesLink() {
        val viewModel = activatePartner(PackageType.Ultimate.code, ContentProviderType.OSN, 11)
        waitUntil({ shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }) {
            it?.action == Intent.ACTION_VIEW && it.dataString == "https://partner.example/title"
        }
        assertFalse(viewModel.ispActivationState.value.showOsnActivation)
    }

    // The gateway refuses a package without the partner's offer: the ISP error, the dialog stays, no link opens.
    @Test
    fun aRefusedPartnerActivationShowsTheIspError() {
        val viewModel = activatePartner(PackageType.Entertainment.code, ContentProviderType.TOD, 14)
        val state = waitUntil({ viewModel.ispActivationState.value }) { it.showIspError }
        assertTrue(state.showTodActivation && !state.showIspLoading)
        val application = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(generateSequence { application.nextStartedActivity }.none { it.action == Intent.ACTION_VIEW })
    }

    // Signed in on the package, a partner's title opens its dialog (as the detail pages send it), whose activate
    // button (ActionDispatcher's kind) is tapped.
    private fun activatePartner(packageCode: Int, provider: ContentProviderType, kind: Int): MainViewModel {
        standIn.server.setSubscription("+9647700000001", packageCode)
        val viewModel = signedIn("+9647700000001")
        viewModel.processEvent(HandleContentProviderClick(ContentProviderMetadata(provider, "https://partner.example/title")))
        waitUntil({ viewModel.ispActivationState.value.let { it.showOsnActivation || it.showTodActivation } }) { it }
        ActionDispatcher({ viewModel.processEvent(it as MainActivityEvent) }, kind)()
        return viewModel
    }

    @Test
    fun aSignedOutUsersNewActivityLoadsTheConfigurationAgain() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val app = standIn.startApp()
        val viewModel = app.get().mainViewModel
        waitUntil({ viewModel.uiState.value.status }) { it == ApplicationStatus.ACTIVE }
        standIn.server.status = StandInServer.Status.MAINTENANCE
        // The view model outlives the activity; the new one's subscription check (SubscriptionCheckCoroutine) reloads it.
        app.recreate()
        waitUntil({ viewModel.uiState.value.status }) { it == ApplicationStatus.MAINTENANCE }
    }

    @Test
    fun theMainScreenLogsTheAppLaunchAndItsFirstTimeOnce() {
        val logged = java.util.concurrent.CopyOnWriteArrayList<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })
        try {
            val viewModel = start()
            waitUntil({ logged.count { it.endsWith("trackEvent app_launch") } }) { it > 0 }
            waitUntil({ logged.count { it.endsWith("trackEvent app_launch_first_time") } }) { it == 1 }
            // A later launch is not the first one.
            viewModel.processEvent(LogAppLaunch.INSTANCE)
            waitUntil({ logged.count { it.endsWith("trackEvent app_launch") } }) { it > 1 }
            assertEquals(1, logged.count { it.endsWith("trackEvent app_launch_first_time") })
        } finally {
            Timber.uprootAll()
        }
    }

    private fun start(): MainViewModel {
        connectToInternet(RuntimeEnvironment.getApplication())
        val viewModel = standIn.startApp().get().mainViewModel
        waitUntil({ viewModel.uiState.value.startDestination }) { it != null }
        return viewModel
    }

    // Signed in before the start (a returning user): a gateway client whose request was under way while the
    // sign-in stored its tokens could keep the guest's.
    private fun signedIn(phone: String): MainViewModel {
        onWorker { LoginAction(appComponent().createAuthRepository(), phone, "Secret123!")().getOrThrow() }
        val viewModel = start()
        waitUntil({ viewModel.authState.value.isLoggedIn() }) { it }
        return viewModel
    }
}
