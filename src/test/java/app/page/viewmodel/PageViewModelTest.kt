package app.page.viewmodel

import host.appComponent
import host.StandIn
import app.account.usecase.ContentStoreAdapter
import app.account.usecase.WatchProgressUseCase
import app.account2.ContentRepositoryImpl
import app.bootstrap.AppComponent
import app.cms.content.AppConfigRepository
import app.mapper.PageToDomainMapper
import app1001.common.domain.model.Show
import app1001.common.domain.model.cms.Page
import en.d_2
import i7.LocalAnalyticsDataSourceHelper
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The app's own graph (from the manifest's application) against the stand-in server: the home page
// from the CMS, its containers filled by the page view model as PageViewModelFactory builds it.
@RunWith(RobolectricTestRunner::class)
class PageViewModelTest {

    @Test
    fun homePageContainersAreFilledWithTheirItems() {
        val page = fetchPage(component, "page-home")
        val state = loaded(component, page)
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        // The mapper keeps the rows whose items the app loads itself (catalog queries, continue
        // watching, the recommendation lanes); the category row, whose items the CMS gives, through its lane id.
        val containers = state.content.containers.associate { it.title to it.items }
        assertEquals(listOf("Featured", "Continue watching", "Movies", "Shows", "Categories", "Channels"), containers.keys.toList())
        assertEquals(listOf("action"), containers.getValue("Categories").map { it.id })
        assertEquals(listOf("mv-1", "sh-1", "mv-2", "ch-1"), containers.getValue("Featured").map { it.id })
        assertEquals(listOf("ch-1", "ch-2"), containers.getValue("Channels").map { it.id })
        // The lane from the recommendation service, as the catalog describes its shows.
        val shows = containers.getValue("Shows").filterIsInstance<Show>()
        assertEquals(listOf("sh-1", "sh-2"), shows.take(2).map { it.id })
        assertEquals("Life in an old market.", shows[0].description)
        // Nothing watched yet on this device.
        assertEquals(emptyList<Any>(), containers["Continue watching"])
    }

    private val component get() = appComponent()

    /** A PageViewModel built as PageViewModelFactory builds it, once its first load is done. */
    private fun loaded(component: AppComponent, page: Page): PageState {
        val viewModel = pageViewModel(component, page)
        for (i in 0 until 100) {
            if (!viewModel.state.value.isLoading) break
            Thread.sleep(100) // the server answers on its own threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        return viewModel.state.value
    }

    companion object {
        private val standIn = StandIn()
        private val server get() = standIn.server

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}

/** A CMS page as the app fetches and maps it; the catalog account and key come from the stored configuration, as at the app's start. */
internal fun fetchPage(component: AppComponent, id: String): Page = runBlocking {
    component.createPlaybackRepository().configuration()
    val sdk = component.accedoOnePublishProvider.get() as d_2
    (component.pageToDomainMapperProvider.get() as PageToDomainMapper)
        .toDomain(AppConfigRepository().fetchContentPage(id, sdk).getOrThrow())
}

/** A PageViewModel built as PageViewModelFactory builds it. */
internal fun pageViewModel(component: AppComponent, page: Page) =
    PageViewModel(page, page.title, "", 0L, 0L, AppComponent.createMediaTypeHandler(component),
        ContentStoreAdapter(component.createContentService(), component.mediaDeviceProvider.get() as ContentRepositoryImpl),
        component.createMediaSessionManager(), WatchProgressUseCase(component.createContentService()),
        component.createStreamingRepository(), component.contentRepositoryProvider.get() as ContentRepositoryImpl,
        component.createAuthRepository(), component.crashReporterProvider.get() as LocalAnalyticsDataSourceHelper)
