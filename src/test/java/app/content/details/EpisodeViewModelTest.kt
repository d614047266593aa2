package app.content.details

import androidx.lifecycle.ViewModelProvider
import app.bootstrap.ProviderD
import app.bootstrap.ViewModelComponent
import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.cms.Page
import dagger.hilt.internal.GeneratedComponentManager
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.pointTheAppAt
import host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.io.File

// The show detail as its destination builds it: EpisodeViewModel over the app's graph,
// loading the stand-in's The Souq (ShowAssetsProvider -> ShowDetailStateUpdater), its first season's
// episodes (SelectSeasonAction -> ContentActionsCollector) and, on a season switch, the other's.
@RunWith(RobolectricTestRunner::class)
class EpisodeViewModelTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun theShowLoadsItsFirstSeasonAndASeasonSwitchLoadsThatSeasonsEpisodes() {
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        val store = appComponent().createSubscriptionClient()
        waitUntil({ store.loadConfiguration().brightcoveAccountId }) { it.isNotEmpty() }
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
        val factory = ShowDetailViewModelFactory(component.purchaseProvider.get() as ProviderD, Page.EMPTY, "sh-1", "", "", false, true)
        val viewModel = ViewModelProvider(activity, factory)["sh-1", EpisodeViewModel::class.java]

        val first = waitUntil({ viewModel.uiState.value }) { it.selectedSeason.episodes.isNotEmpty() }
        assertEquals("The Souq" to "se-1-1", first.show.title to first.selectedSeason.id)
        assertEquals(listOf("ep-1-1-1", "ep-1-1-2"), first.selectedSeason.episodes.map { it.id })
        assertEquals(ContentDetailsTabType.EPISODES, waitUntil({ viewModel.uiState.value.tabs }) { it.isNotEmpty() }.first())
        // The Souq is premium (package 1): on the free package it asks to subscribe.
        assertEquals(Action.Subscribe, viewModel.actionsState.value.actions.first())

        viewModel.selectSeason(first.show.seasons.first { it.id == "se-1-2" })
        // Its episodes load, and the episode to play becomes that season's first.
        val second = waitUntil({ viewModel.uiState.value }) { it.latestWatchedEpisode?.id == "ep-1-2-1" }
        assertEquals("se-1-2" to listOf("ep-1-2-1"), second.selectedSeason.id to second.selectedSeason.episodes.map { it.id })
    }

    @Test
    fun aSeasonWithoutEpisodesIsSelectedWithNoEpisodeToPlay() {
        // The stand-in's The Souq with a third season that has no episodes yet.
        standIn.server.stop()
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        data.writeText(File("stubs/server/data.json").readText().replace("{\"id\": \"se-1-2\"",
            "{\"id\": \"se-1-3\", \"name\": \"Season 3\", \"custom_fields\": {\"1001assettypeinternal\": \"season\", \"1001seriesid\": \"sh-1\", \"1001seasonnumber\": \"3\", \"required_package\": \"1\"}},\n    {\"id\": \"se-1-2\""))
        standIn.server = StandInServer.start(data)
        pointTheAppAt(standIn.server)
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        waitUntil({ appComponent().createSubscriptionClient().loadConfiguration().brightcoveAccountId }) { it.isNotEmpty() }
        val component = (activity as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
        val factory = ShowDetailViewModelFactory(component.purchaseProvider.get() as ProviderD, Page.EMPTY, "sh-1", "", "", false, true)
        val viewModel = ViewModelProvider(activity, factory)["sh-1", EpisodeViewModel::class.java]
        val first = waitUntil({ viewModel.uiState.value }) { it.latestWatchedEpisode?.id == "ep-1-1-1" }

        viewModel.selectSeason(first.show.seasons.first { it.id == "se-1-3" })
        // The empty season's load still reaches the state: no episode is left to play from the first season.
        val empty = waitUntil({ viewModel.uiState.value }) { it.latestWatchedEpisode == null }
        assertEquals("se-1-3" to emptyList<String>(), empty.selectedSeason.id to empty.selectedSeason.episodes.map { it.id })
    }
}
