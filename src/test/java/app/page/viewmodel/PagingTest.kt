package app.page.viewmodel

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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// See-all and grid paging (job 2) through the app's graph against the stand-in: the Movies page's
// grid loads a first full page, then the next one on demand; a short page is the last.
@RunWith(RobolectricTestRunner::class)
class PagingTest {
    @get:Rule val standIn = StandIn(File("target/paging-data.json").apply { writeText(withMoreMovies(25)) })

    @Test
    fun gridLoadsItsNextPageUntilAShortOne() {
        val component = appComponent()
        val viewModel = pageViewModel(component, fetchPage(component, "page-movies"))
        val first = waitUntil({ viewModel.state.value }, { !it.isLoading })
        assertEquals(PageViewModel.PAGE_SIZE, first.content.containers[0].items.size)
        assertTrue(0 in first.morePages)

        viewModel.loadNextPage(0)
        // 3 movies of the stand-in's own and 25 more: a second page of 8, the last.
        val next = waitUntil({ viewModel.state.value }, { 0 !in it.morePages })
        assertEquals(28, next.content.containers[0].items.map { it.id }.distinct().size)
    }

    /** The stand-in's data with [count] more movies, copies of its first one under other ids. */
    private fun withMoreMovies(count: Int): String {
        val data = Json.parseToJsonElement(File("stubs/server/data.json").readText()).jsonObject
        val videos = data.getValue("videos").jsonArray
        val movie = videos.first().jsonObject
        val more = (1..count).map { i -> JsonObject(movie + mapOf("id" to JsonPrimitive("mv-x$i"), "name" to JsonPrimitive("Extra $i"))) }
        return JsonObject(data + ("videos" to JsonArray(videos + more))).toString()
    }
}
