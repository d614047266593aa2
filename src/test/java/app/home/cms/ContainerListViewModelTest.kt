package app.home.cms

import app.account.usecase.EpisodeRepositoryImpl
import app.account2.ContentRepositoryImpl
import app.browse.ContainerState
import app.home.viewmodel.ContainersViewState
import app.page.viewmodel.fetchPage
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Container
import host.StandIn
import host.appComponent
import host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The home page's container rows through ContainerListViewModel over the app's graph, against the
// stand-in: each row loads its first page (ContainerLoadCoroutine), and OnFetchFromContainer loads
// the page it names into its row in place of the one shown (ContainerEventHandler, ContainerFetchCollector).
@RunWith(RobolectricTestRunner::class)
class ContainerListViewModelTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun aRowLoadsThePageOnFetchFromContainer() {
        val component = appComponent()
        val containers = fetchPage(component, "page-home").containers
        val repository = EpisodeRepositoryImpl(component.createContentService(), component.contentRepositoryProvider.get() as ContentRepositoryImpl,
            component.createMediaSessionManager())
        val viewModel = ContainerListViewModel(containers, repository, component.userSessionStore())
        val movies = containers.first { it.title == "Movies" }
        val first = waitUntil({ row(viewModel, movies) }, { !it.isLoading && it.items.isNotEmpty() })
        assertEquals(0, first.page)
        assertFalse((waitUntil({ viewModel.loadState.value as ContainersViewState }, { !it.hasNoContent })).isError)

        ContainerEventHandler(viewModel)(OnFetchFromContainer(movies, 1))
        val next = waitUntil({ row(viewModel, movies) }, { it.page == 1 })
        assertEquals(listOf("mv-1", "mv-2", "mv-3"), first.items.map { (it as Asset).id })
        // The stand-in's movies all fit on the first page: the row now shows page 1, which has none,
        // and an empty page is no error.
        assertEquals(emptyList<Any>(), next.items)
        assertFalse(next.isLoading || next.isError)
    }

    private fun row(viewModel: ContainerListViewModel, container: Container): ContainerState =
        (viewModel.containerStateFlows[container] as kotlinx.coroutines.flow.StateFlow<*>).value as ContainerState
}
