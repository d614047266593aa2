package app.browse

import host.StandIn
import app.search.onQueryChange
import host.waitUntil
import host.pointTheAppAt
import androidx.lifecycle.ViewModelProvider
import app1001.common.domain.model.cms.ApplicationConfiguration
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
import stubs.server.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

// Search as the app builds it: BrowseViewModel from Hilt's factory over the started
// activity, searching the stand-in's catalog with the text of the search field.
@RunWith(RobolectricTestRunner::class)
class BrowseViewModelTest {
    // The CMS sets the minimum letters of a search to 3 (searchMinimumLetterThreshold).
    @get:Rule val standIn = StandIn()

    @Test
    fun searchTextFillsTheTabsAndShorterTextDoesNotSearch() {
        val viewModel = started()
        // Fewer letters than the configuration's minimum (3): nothing is searched.
        viewModel.onQueryChange("ta")
        settle()
        assertEquals(Triple(emptyList<String>(), emptyList<String>(), emptyList<String>()), ids(viewModel.state()))
        assertTrue(viewModel.state().isQueryValid)

        // Each word is looked for in the titles, descriptions and tags; every tab keeps its own kind.
        viewModel.onQueryChange("night falcon souq talk")
        val state = waitUntil({ viewModel.state() }) { s -> listOf(s.movies, s.tvShows, s.series).none { it.isLoading } }
        assertEquals(Triple(listOf("mv-2", "mv-3"), listOf("sh-2"), listOf("sh-1")), ids(state))
        assertEquals("Morning Talk", (state.tvShows.items[0] as app1001.common.domain.model.Show).title)

        assertFalse(viewModel.state().isQueryValid)

        // An edit to a short text drops the earlier results.
        viewModel.onQueryChange("th")
        settle()
        assertEquals(Triple(emptyList<String>(), emptyList<String>(), emptyList<String>()), ids(viewModel.state()))
    }

    @Test
    fun minimumLettersComeFromTheConfiguration() {
        standIn.server.stop()
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        data.writeText(File("stubs/server/data.json").readText().replace("\"searchMinimumLetterThreshold\": 3", "\"searchMinimumLetterThreshold\": 5"))
        standIn.server = StandInServer.start(data)
        pointTheAppAt(standIn.server)
        val viewModel = started()
        viewModel.onQueryChange("souq")
        settle()
        assertEquals(Triple(emptyList<String>(), emptyList<String>(), emptyList<String>()), ids(viewModel.state()))
        assertTrue(viewModel.state().isQueryValid)
        // A number is searched whatever its length.
        viewModel.onQueryChange("42")
        assertFalse(viewModel.state().isQueryValid)
        viewModel.onQueryChange("falcon")
        val state = waitUntil({ viewModel.state() }) { s -> s.movies.items.isNotEmpty() }
        assertEquals(Triple(listOf("mv-3"), emptyList<String>(), emptyList<String>()), ids(state))
    }

    private fun BrowseViewModel.state() = state.value as BrowseState

    private fun ids(s: BrowseState) = Triple(s.movies.items.map { (it as app1001.common.domain.model.Asset).id },
        s.tvShows.items.map { (it as app1001.common.domain.model.Asset).id }, s.series.items.map { (it as app1001.common.domain.model.Asset).id })

    /** The search screen's view model, once the app's start has stored the CMS configuration. */
    private fun started(): BrowseViewModel {
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        val viewModel = ViewModelProvider(activity)[BrowseViewModel::class.java]
        waitUntil({ viewModel.configuration.value as ApplicationConfiguration }) { it.brightcoveAccountId.isNotEmpty() }
        return viewModel
    }

    private fun settle() {
        Thread.sleep(100) // the server answers on its own threads
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}
