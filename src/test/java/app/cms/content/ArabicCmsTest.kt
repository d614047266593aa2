package app.cms.content

import app1001.common.domain.model.Directionality
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.onWorker
import host.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.StringResourceProvider

// The app started in Arabic (the language stored, as Language -> "Save and restart" leaves it): the
// CMS entries come in Arabic (menus, the right-to-left dictionary), and the dictionary's strings
// replace the app's own where it has the key.
@RunWith(RobolectricTestRunner::class)
class ArabicCmsTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun theConfigurationComesInTheStoredLanguage() {
        connectToInternet(RuntimeEnvironment.getApplication())
        onWorker { appComponent().userSessionStore().setLocale("ar") }
        val viewModel = standIn.startApp().get().mainViewModel
        waitUntil({ viewModel.uiState.value.startDestination }) { it != null }

        val config = onWorker { appComponent().createPlaybackRepository().configuration() }
        assertEquals("الرئيسية", config.topNavigationRoutes.first().title)
        assertEquals(Directionality.RTL, config.localization.layoutDirection)
        val texts = appComponent().stringResourceProvider.get() as StringResourceProvider
        assertEquals("مسلسلات", texts.getString("shows"))
        assertEquals("Settings", texts.getString("moreSettings"))
    }
}
