package app.page.viewmodel

import app.account.usecase.ContentStoreAdapter
import app.account.usecase.WatchProgressUseCase
import app.account2.ContentRepositoryImpl
import app.bootstrap.AppComponent
import app.bootstrap.HiltApplicationBase
import app.cms.content.AppConfigRepository
import app.config.ServiceUrls
import app.mapper.PageToDomainMapper
import en.d_2
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

// The app's own graph (from the manifest's application) against the stand-in server: the home page
// from the CMS, its containers filled by the page view model as PageViewModelFactory builds it.
@RunWith(RobolectricTestRunner::class)
class PageViewModelTest {

    @Test
    fun homePageContainersAreFilledWithTheirItems() {
        val component = (RuntimeEnvironment.getApplication() as HiltApplicationBase).generatedComponent() as AppComponent
        val page = runBlocking {
            // The catalog account and key come from the stored configuration, as at the app's start.
            component.createPlaybackRepository().configuration()
            val sdk = component.accedoOnePublishProvider.get() as d_2
            (component.pageToDomainMapperProvider.get() as PageToDomainMapper)
                .toDomain(AppConfigRepository().fetchContentPage("page-home", sdk).getOrThrow())
        }
        val viewModel = PageViewModel(page, page.title, "", 0L, 0L, AppComponent.createMediaTypeHandler(component),
            ContentStoreAdapter(component.createContentService(), component.mediaDeviceProvider.get() as ContentRepositoryImpl),
            component.createMediaSessionManager(), WatchProgressUseCase(component.createContentService()),
            component.createStreamingRepository(), component.contentRepositoryProvider.get() as ContentRepositoryImpl,
            component.createAuthRepository())

        repeat(100) {
            if (!viewModel.state.value.isLoading) return@repeat
            Thread.sleep(100) // the server answers on its own threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        val state = viewModel.state.value
        assertFalse(state.isLoading)
        assertFalse(state.isError)
        val containers = state.content.containers.associate { it.title to it.items.map { item -> item.id } }
        assertEquals(listOf("Featured", "Continue watching", "Movies", "Shows", "Categories", "Channels"), containers.keys.toList())
        assertEquals(listOf("mv-1", "sh-1", "mv-2", "ch-1"), containers["Featured"])
        assertTrue(containers.getValue("Movies").containsAll(listOf("mv-1", "mv-2", "mv-3")))
        assertTrue(containers.getValue("Shows").containsAll(listOf("sh-1", "sh-2")))
        assertEquals(listOf("ch-1", "ch-2"), containers["Channels"])
        assertEquals(1, containers.getValue("Categories").size)
        // Nothing watched yet on this device.
        assertEquals(emptyList<String>(), containers["Continue watching"])
    }

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(File("stubs/server/data.json"))
            System.setProperty(ServiceUrls.GATEWAY, server.gatewayUrl)
            System.setProperty(ServiceUrls.CMS, server.cmsUrl)
            System.setProperty(ServiceUrls.PLAYBACK, server.playbackUrl)
            System.setProperty(ServiceUrls.JUMP, server.jumpUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
