package mobile.app.ui.cast

import androidx.lifecycle.SavedStateHandle
import app.account.usecase.WatchProgressUseCase
import app.account2.ContentRepositoryImpl
import app.asset.sync.CastExpandedProgressState
import app.asset.sync.CastExpandedViewModel
import app.asset.sync.syncAsset
import app.auth.LoginAction
import app1001.common.domain.model.Movie
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Progress sync of the Cast expanded controller (AlsharCastExpandedActivity's view model, built as the
// graph builds it): the receiver's progress is saved for the signed-in user as the controller pauses,
// the full duration once past 90%. The activity itself can't start here: its framework base asks
// CastContext, which needs Google Play services' Cast module.
@RunWith(RobolectricTestRunner::class)
class CastExpandedProgressTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun theCastProgressPast90PercentIsSavedAsWatchedToTheEnd() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val component = appComponent()
        runBlocking { component.createPlaybackRepository().configuration() }
        assertTrue(runBlocking { LoginAction(component.createAuthRepository(), "+9647700000001", "Secret123!")().getOrThrow() })
        val movie = runBlocking { (component.contentRepositoryProvider.get() as ContentRepositoryImpl).fetchDetails("mv-1").getOrThrow() as Movie }

        val model = CastExpandedViewModel(Dispatchers.IO, SavedStateHandle(mapOf("KEY_ARG_CAST_EXPANDED_ASSET" to movie)),
            component.createStreamingRepository(), WatchProgressUseCase(component.createContentService()))
        waitUntil({ model.authState.value.isLoggedIn }) { it }
        // What the activity's progress listener keeps from the receiver, then its pause.
        model.progressState.value = CastExpandedProgressState(5_000_000L, 5_400_000L)
        runBlocking { model.syncAsset() }

        val saved = runBlocking { component.createContentService().localDataSource.observeWatchedMovie("mv-1", true).first() }
        assertEquals(5_400_000L, saved!!.watchedPosition)
    }
}
