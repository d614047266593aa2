package program

import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ViewModelComponent
import app.page.viewmodel.PageViewModel
import app.page.viewmodel.PageViewModelFactory
import app1001.common.domain.model.Action
import app1001.common.domain.model.cms.Page
import dagger.hilt.internal.GeneratedComponentManager
import details.viewstate.ActionsViewState
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneOffset

// The program detail as its destination builds it: PageViewModel from PageViewModelFactory
// over the activity's component, loading a guide program of News 24 and its channel
// (ChannelStateUpdateLambda), with the actions ActionsStateUpdateLambda builds for a signed-out user.
@RunWith(RobolectricTestRunner::class)
class ProgramDetailTest {
    @get:Rule val standIn = StandIn()

    /** The program page of [programId] (today's) on [channelId], as its destination builds it. */
    private fun programPage(channelId: String, programId: String): PageViewModel {
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        val store = appComponent().createSubscriptionClient()
        waitUntil({ store.loadConfiguration().brightcoveAccountId }) { it.isNotEmpty() }
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
        val today = LocalDate.now(ZoneOffset.UTC)
        val start = today.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val factory = PageViewModelFactory(component, Page.EMPTY, channelId, "$programId-$today", start, start + 86_400_000L - 1)
        return ViewModelProvider(activity, factory)[PageViewModel::class.java]
    }

    @Test
    fun aGuideProgramLoadsWithItsChannelAndItsActions() {
        val viewModel = programPage("ch-1", "pg-1")

        val state = waitUntil({ viewModel.state.value }) { it.program != null }
        assertEquals("News 24" to "Morning Bulletin", state.channel!!.title to state.program!!.title)
        // A free program, signed out: watch for free; then the channel's favourite and the share.
        val actions = waitUntil({ (viewModel.contentStateFlow.value as ActionsViewState).actions }) { it.isNotEmpty() }
        assertEquals(listOf(Action.WatchForFree::class, Action.Favorite::class, Action.Share::class), actions.map { it!!::class })
        assertEquals("ch-1", (actions[1] as Action.Favorite).asset!!.id)
    }

    @Test
    fun aPremiumChannelsProgramAsksTheFreePackageToSubscribe() {
        // Sports One is package 2: its program carries that package, so the free package gets Subscribe.
        val viewModel = programPage("ch-2", "pg-3")
        val actions = waitUntil({ (viewModel.contentStateFlow.value as ActionsViewState).actions }) { it.isNotEmpty() }
        assertEquals(Action.Subscribe, actions.first())
    }
}
