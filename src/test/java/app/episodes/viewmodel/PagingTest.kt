package app.episodes.viewmodel

import app.account.usecase.CATEGORY_PAGE_SIZE
import app.bootstrap.AppComponent
import app.bootstrap.ProviderD
import app.bootstrap.ProviderOfComponent
import app.bootstrap.SwitchingProvider
import app.page.viewmodel.fetchPage
import app1001.common.domain.model.Asset
import host.StandIn
import host.appComponent
import host.waitUntil
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Category and see-all grid paging through CategoryViewModel and SeriesViewModel as the
// app's graph builds them, against the stand-in: the Action category loads a first full page, then
// on OnLoadNextPage the next one after it; a short page is the last. A category without items is an
// error (CategoryFlowCollector). The Shows row's see-all pages on FetchAssetsFromQuery.
@RunWith(RobolectricTestRunner::class)
class PagingTest {
    @get:Rule val standIn = StandIn(File("target/paging-data.json").apply { writeText(withMoreMovies(25)) })

    @Test
    fun categoryGridLoadsItsNextPageUntilAShortOne() {
        val viewModel = categoryViewModel(appComponent(), "action")
        val first = waitUntil({ viewModel.uiState.value }, { !it.isLoading })
        assertEquals(CATEGORY_PAGE_SIZE, first.items.size)
        assertTrue(first.hasMorePage)

        viewModel.onAction(OnLoadNextPage(first.offset))
        // 2 action movies of the stand-in's own and 25 more: a second page of 7, the last, after the first.
        val next = waitUntil({ viewModel.uiState.value }, { !it.hasMorePage })
        assertEquals(27, next.items.map { (it as Asset).id }.distinct().size)
        assertEquals(first.items, next.items.take(CATEGORY_PAGE_SIZE))
        assertFalse(next.isError)
    }

    @Test
    fun categoryWithoutItemsIsAnError() {
        val viewModel = categoryViewModel(appComponent(), "western")
        assertTrue(waitUntil({ viewModel.uiState.value }, { !it.isLoading }).isError)
    }

    @Test
    fun seeAllGridLoadsItsNextPageOnFetchAssetsFromQuery() {
        val component = appComponent()
        // The Shows row's see-all, as its destination builds it (SectionViewModelFactory over ProviderD).
        val viewModel = SectionViewModelFactory(ProviderD(SwitchingProvider(component, null, 3, 0)), fetchPage(component, "page-view-all"),
            "Shows", "+1001assettypeinternal:container", ContainerType.CATEGORY.name, ContainerLayout.WIDE.name)
            .create(SeriesViewModel::class.java) as SeriesViewModel
        val first = waitUntil({ viewModel.uiState.value }, { !it.isLoading })
        assertEquals(SeriesViewModel.PAGE_SIZE, first.items.size)

        viewModel.onAction(FetchAssetsFromQuery(first.offset))
        // The stand-in's 22 shows: a second page of 2, the last, after the first.
        val next = waitUntil({ viewModel.uiState.value }, { !it.hasMorePage })
        assertEquals(22, next.items.map { (it as Asset).id }.distinct().size)
        assertEquals(first.items, next.items.take(SeriesViewModel.PAGE_SIZE))
    }

    /** The category's view model as its destination builds it (CategoryViewModelFactory over ProviderOfComponent). */
    private fun categoryViewModel(component: AppComponent, id: String): CategoryViewModel =
        CategoryViewModelFactory(ProviderOfComponent(SwitchingProvider(component, null, 0, 0)), fetchPage(component, "page-category"),
            id, id, "MOVIE").create(CategoryViewModel::class.java) as CategoryViewModel

    /** The stand-in's data with [count] more movies, copies of its first one (an action movie) under other ids. */
    private fun withMoreMovies(count: Int): String {
        val data = Json.parseToJsonElement(File("stubs/server/data.json").readText()).jsonObject
        val videos = data.getValue("videos").jsonArray
        val movie = videos.first().jsonObject
        val more = (1..count).map { i -> JsonObject(movie + mapOf("id" to JsonPrimitive("mv-x$i"), "name" to JsonPrimitive("Extra $i"))) }
        return JsonObject(data + ("videos" to JsonArray(videos + more))).toString()
    }
}
