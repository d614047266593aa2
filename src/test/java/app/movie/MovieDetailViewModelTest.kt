package app.movie

import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ProviderC
import app.bootstrap.ViewModelComponent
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

// The movie detail as its destination builds it: MovieDetailViewModel from its factory over
// the graph's subscription provider, loading the stand-in's movie through MovieDataSource, and the
// actions MovieDetailLoadAction builds for a signed-out user on the free package.
@RunWith(RobolectricTestRunner::class)
class MovieDetailViewModelTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun aFreeMovieOffersWatchForFreeAndItsTrailerAPremiumOneAsksToSubscribe() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        // The catalog reads its account from the configuration the start stores.
        val store = appComponent().createSubscriptionClient()
        waitUntil({ store.loadConfiguration().brightcoveAccountId }) { it.isNotEmpty() }
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
        val provider = component.subscriptionProvider.get() as ProviderC

        fun loaded(id: String): Pair<MovieDetailViewState, List<Any?>> {
            val viewModel = ViewModelProvider(activity, MovieDetailViewModelFactory(provider, Page.EMPTY, id, false))[id, MovieDetailViewModel::class.java]
            viewModel.loadMovieDetails()
            val state = waitUntil({ viewModel.viewState.value as MovieDetailViewState }) { !it.isLoading }
            return state to waitUntil({ (viewModel.contentStateFlow.value as ActionsViewState).actions }) { it.isNotEmpty() }
        }

        val (desertRun, freeActions) = loaded("mv-1")
        assertEquals("Desert Run" to false, desertRun.movie.title to desertRun.isError)
        assertEquals(listOf(Action.WatchForFree::class, Action.PlayTrailer::class, Action.Favorite::class, Action.Share::class),
            freeActions.map { it!!::class })
        // Premium (package 3) on the free package: Subscribe, no trailer.
        val (_, premiumActions) = loaded("mv-2")
        assertEquals(Action.Subscribe, premiumActions.first())
        assertEquals(3, premiumActions.size)
    }
}
