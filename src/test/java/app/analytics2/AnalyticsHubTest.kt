package app.analytics2

import androidx.lifecycle.ViewModelProvider
import app.home.viewmodel.LogSearchStartedEvent
import host.StandIn
import host.connectToInternet
import main.MainViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

// Analytics: the hub the application installs fans the main screen's events out to its
// trackers; the log tracker writes each one.
@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {
    @get:Rule val standIn = StandIn()
    private val logged = mutableListOf<String>()

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun aMainScreenEventReachesTheTrackers() {
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                synchronized(logged) { logged += message }
            }
        })
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        // As the search screen's close action sends it.
        ViewModelProvider(activity)[MainViewModel::class.java].processEvent(LogSearchStartedEvent.INSTANCE)
        assertTrue(synchronized(logged) { logged.any { it.endsWith("trackEvent search_started") } })
    }
}
