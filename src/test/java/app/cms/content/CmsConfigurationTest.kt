/*
 * Exercises AppConfigRepository against a StandIn server shared by the class. The configuration is
 * fetched and turned into domain types through PageToDomainMapper, and pages are fetched and
 * mapped the same way. The loaders read single entries from the raw response. One test switches
 * the server's status to maintenance and geo-block, and @After sets it back to active after each
 * test. Another starts a second server on an edited copy of the data file to see how nulls in a
 * container are mapped, and stops it whatever the outcome.
 */
package app.cms.content

import host.StandIn
import host.pointTheAppAt
import app.auth.SessionGetter
import app.logging.RemoteLogClient
import app.mapper.AssetItemMapperHolder
import app.mapper.PageToDomainMapper
import app.mapper.UrlNormalizer
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Page
import en.d_2
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class CmsConfigurationTest {
    private val sdk = d_2(RemoteLogClient("standin-app-key", "test-user"))
    private val repository = AppConfigRepository()
    /**
     * The mapper chain is built by hand here and shared by the configuration and page tests.
     */
    private val mapper = PageToDomainMapper(AssetItemMapperHolder(UrlNormalizer()))

    @After
    fun activeAgain() {
        server.status = StandInServer.Status.ACTIVE
    }

    @Test
    fun configurationIsFetchedAndMapped() = runBlocking {
        val config = repository.fetchConfiguration(sdk, mapper).getOrThrow()

        assertEquals("page-home", config.startingPageId)
        assertEquals("1001", config.brightcoveAccountId)
        // The seven top routes must come in this exact order, so any change in the data's menu
        // order fails here.
        assertEquals(listOf("Home", "Movies", "Shows", "Live", "Downloads", "Settings", "More"), config.topNavigationRoutes.map { it.title })
        assertEquals(Page.Template.MODULAR, config.topNavigationRoutes.first().page.template)
        assertEquals("Home", config.localization.strings["home"])
        assertEquals(Page.Template.TERMS_AND_COND, config.specialPagesEntries.termsAndConditionsPage.template)
        // The plans screen, and the special pages as the sub navigation (the detail pages among them).
        assertEquals(listOf("ultimate_monthly", "entertainment_monthly", null),
            config.androidSubscriptionPlansScreenV2.subscriptionOptions?.options?.map { it.planId })
        // containsAll lets the sub navigation hold other templates besides these four.
        assertTrue(config.subNavigationRoutes.map { it.page.template }.containsAll(
            listOf(Page.Template.MOVIE_DETAIL, Page.Template.SHOW_DETAIL, Page.Template.PROGRAM_DETAIL, Page.Template.VIEW_ALL)))
    }

    @Test
    fun loadersReadTheEntriesTheMetadataNames() = runBlocking {
        // The loaders take the unmapped response, so their results are raw entries: strings, a
        // list of ids, and a map of names to ids.
        val response = repository.fetchConfigResponse(sdk).getOrThrow()

        assertEquals("Movies", LocalizationLoader(repository, response, sdk).load().strings["movies"])
        assertTrue((ListLoader(repository, response, sdk).load() as List<*>).contains("page-home"))
        assertEquals("page-search", (MapLoader(repository, response, sdk).load() as Map<*, *>)["search"])
    }

    @Test
    fun pageIsFetchedAndMapped() = runBlocking {
        val page = mapper.toDomain(repository.fetchContentPage("page-home", sdk).getOrThrow())

        assertEquals("page-home", page.id)
        assertEquals(Page.Template.MODULAR, page.template)
        val continueWatching = page.containers.first { it.title == "Continue watching" }
        assertEquals(Container.Template.Carousel(Container.ItemType.ContinueWatching), continueWatching.template)
        val shows = page.containers.first { it.title == "Shows" }
        // The view-all flag matches the container's elevate-carousel-view-all-wide template in the
        // data.
        assertTrue(shows.isViewAll)
        assertEquals("lane-shows", shows.recommendationId)
    }

    @Test
    fun aContainersNullTitleAndQueryReadAsEmpty() = runBlocking {
        // The copy replaces the Shows container's display text and query with nulls and keeps the
        // rest of the data as it is.
        val data = File.createTempFile("data", ".json").apply { deleteOnExit() }
        data.writeText(File("stubs/server/data.json").readText().replace(
            "\"displaytext\": \"Shows\", \"template\": \"elevate-carousel-view-all-wide\", \"query\": \"+1001assettypeinternal:container\"",
            "\"displaytext\": null, \"template\": \"elevate-carousel-view-all-wide\", \"query\": null"))
        val nulls = StandInServer.start(data)
        pointTheAppAt(nulls)
        val nullsSdk = d_2(RemoteLogClient("standin-app-key", "test-user"))
        // The app is pointed back at once, so the shared server stays in place for the other
        // tests; only the fetch below uses nullsSdk.
        pointTheAppAt(server)
        try {
            val page = mapper.toDomain(repository.fetchContentPage("page-shows", nullsSdk).getOrThrow())
            val shows = page.containers.first { it.recommendationId == "lane-shows" }
            // A null title and a null query are both mapped to empty strings rather than left
            // null.
            assertEquals("" to "", shows.title to shows.query)
        } finally {
            // Stopped in finally, so a failed assertion still shuts the second server down.
            nulls.stop()
        }
    }

    @Test
    fun maintenanceAndGeoBlockAreReadFromTheConfiguration() = runBlocking {
        assertEquals(ApplicationStatus.ACTIVE, repository.fetchApplicationStatus(sdk).getOrThrow())
        // In the active state the configuration response is not geo-blocked.
        assertFalse(repository.fetchConfigResponse(sdk).getOrThrow().geoBlocked)

        server.status = StandInServer.Status.MAINTENANCE
        assertEquals(ApplicationStatus.MAINTENANCE, repository.fetchApplicationStatus(sdk).getOrThrow())

        server.status = StandInServer.Status.GEOBLOCKED
        // Geo-blocking is a flag on the configuration response, while maintenance is read through
        // fetchApplicationStatus.
        assertTrue(repository.fetchConfigResponse(sdk).getOrThrow().geoBlocked)
    }

    @Test
    fun sessionIsOpenedOnceWithTheApplicationKey() {
        val session = SessionGetter(RemoteLogClient("standin-app-key", "test-user"), 3)

        val key = session()
        assertTrue(key.isNotEmpty())
        // A second call gives the same key, so the session is opened only once.
        assertEquals(key, session())
    }

    @Test
    fun anUnknownEntryGivesTheLoadersEmptyValue() = runBlocking {
        // copy keeps the real response and changes only the menu key, to one the server does not
        // have.
        val response = repository.fetchConfigResponse(sdk).getOrThrow().copy(navMenuKey = "no-such-menu")

        assertTrue(repository.fetchNavMenu(response.navMenuKey, sdk).isFailure)
        // SafeFetchLoader turns the failed fetch into an empty list instead of passing the failure
        // on.
        assertEquals(emptyList<Any>(), SafeFetchLoader(repository, response, sdk).load())
    }

    companion object {
        private val standIn = StandIn()
        private val server get() = standIn.server

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
