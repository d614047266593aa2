/*
 * Checks BrightcoveClient's catalog calls and error answers against a StandIn server shared by the
 * class. The account id and policy key come from the configuration that AppConfigRepository
 * fetches from that same server. Failures arrive as Ktor's ClientRequestException, and its
 * response body is read back as BcovVideoList to reach the error entries. Tests that switch
 * server.status rely on the @After reset to leave the server active for the next test.
 */
package app.brightcove

import host.StandIn
import app.allavel.BcovError
import app.allavel.BcovVideoList
import app.cms.content.AppConfigRepository
import app.config.ServiceUrls
import app.logging.RemoteLogClient
import en.d_2
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class BrightcoveClientTest {
    // The account and the policy key come from the app's configuration, as the app reads them.
    private val config = runBlocking { AppConfigRepository().fetchConfigResponse(d_2(RemoteLogClient("standin-app-key", ""))).getOrThrow() }
    private val client = BrightcoveClient(ServiceUrls.playback, config.brightcoveAccountId, config.brightcovePolicyKey, "en")

    @After
    fun activeAgain() {
        // Without this reset, a GEOBLOCKED status would carry into every later test in the class,
        // since the server is shared.
        server.status = StandInServer.Status.ACTIVE
    }

    @Test
    fun episodesOfASeasonAreFound() = runBlocking {
        val episodes = client.fetchVideoList("sh-1", "se-1-1")
        // The ids are sorted, so the test does not depend on the order in which the episodes come.
        assertEquals(listOf("ep-1-1-1", "ep-1-1-2"), episodes.map { it.id }.sorted())
        assertEquals("The Lantern", episodes.first { it.id == "ep-1-1-1" }.name)
    }

    @Test
    fun seasonsPlaylistsAndSingleVideosAreFound() = runBlocking {
        assertEquals(listOf("se-1-1", "se-1-2"), client.fetchSeasonVideos("sh-1").map { it.id }.sorted())
        // The playlist page from offset 0 with 2 items keeps the server's order, so these ids are
        // not sorted.
        assertEquals(listOf("mv-1", "sh-1"), client.fetchPlaylistPage("pl-featured", 0, 2).map { it.id })
        // The duration is in milliseconds: 5,400,000 ms is 90 minutes.
        assertEquals(5_400_000L, client.fetchVideo("mv-1").duration)
    }

    @Test
    fun geoBlockAnswerIsReadAsTheApiErrors() = runBlocking {
        server.status = StandInServer.Status.GEOBLOCKED
        val failure = runCatching { client.fetchVideo("mv-1") }.exceptionOrNull() as ClientRequestException

        assertEquals(403, failure.response.status.value)
        // single() requires exactly one error in the body.
        val error = failure.response.body<BcovVideoList>().errors.single() as BcovError
        assertEquals("CLIENT_GEO", error.subCode)
    }

    @Test
    fun unknownVideoIsReadAsNotFound() = runBlocking {
        val failure = runCatching { client.fetchVideo("no-such-video") }.exceptionOrNull() as ClientRequestException

        assertEquals(404, failure.response.status.value)
        assertEquals("VIDEO_NOT_FOUND", (failure.response.body<BcovVideoList>().errors.single() as BcovError).code)
        // An unknown series gives an empty list, not an exception as an unknown video does.
        assertTrue(client.fetchVideoList("no-such-series", "none").isEmpty())
    }

    companion object {
        private val standIn = StandIn()
        private val server get() = standIn.server

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
