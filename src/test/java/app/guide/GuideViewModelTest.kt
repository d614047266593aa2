package app.guide

import host.waitUntil
import host.appComponent
import host.StandIn
import androidx.lifecycle.ViewModelProvider
import host.connectToInternet
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

// The program guide as the app builds it: GuideViewModel from Hilt's factory over the
// started activity, the stand-in's live channels and each channel's programs of the selected day.
@RunWith(RobolectricTestRunner::class)
class GuideViewModelTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server

    @Test
    fun guideListsTheChannelsAndTheSelectedChannelsProgramsOfTheSelectedDay() {
        val viewModel = started()
        val today = viewModel.today.toLocalDate()
        var state = waitUntil(viewModel) { it.programs.isNotEmpty() }
        assertEquals(listOf("ch-1", "ch-2"), state.channels.map { it.id })
        assertEquals(listOf("News 24", "Sports One"), state.channels.map { it.title })
        // The first channel is selected, with its programs of today.
        assertEquals("ch-1" to 0, state.channelId to state.channelIndex)
        assertEquals(listOf("Morning Bulletin", "World Today"), state.programs.map { it.title })
        assertEquals(listOf(today, today), state.programs.map { day(it.startTime) })

        // The date bar moves to the next day (DateChanged, as ProcessEventReference applies it).
        val tomorrow = today.plusDays(1)
        viewModel.state.update { it.copy(selectedDate = tomorrow, focusedDate = tomorrow) }
        state = waitUntil(viewModel) { s -> s.programs.isNotEmpty() && s.programs.all { day(it.startTime) == tomorrow } }
        assertEquals(listOf("pg-1-$tomorrow", "pg-2-$tomorrow"), state.programs.map { it.id })

        // Another channel (ChannelSelected): its programs of the selected day.
        viewModel.selectChannel(1)
        state = waitUntil(viewModel) { s -> s.programs.any { it.channelId == "ch-2" } }
        assertEquals("ch-2" to 1, state.channelId to state.channelIndex)
        assertEquals(listOf("Match Day" to tomorrow), state.programs.map { it.title to day(it.startTime) })
    }

    @Test
    fun channelsThatFailToLoadShowTheError() {
        // The catalog refuses the region once the app has started: the channel list fails.
        val viewModel = started { server.status = StandInServer.Status.GEOBLOCKED }
        val state = waitUntil(viewModel) { it.error }
        assertEquals(false to emptyList<Any>(), state.isLoading to state.channels)
        assertEquals("", state.channelId)
    }

    private fun day(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()

    /** The guide's view model, built once the app's start has stored the CMS configuration (the catalog account). */
    private fun started(beforeTheGuide: () -> Unit = {}): GuideViewModel {
        connectToInternet(RuntimeEnvironment.getApplication())
        val activity = standIn.startApp().get()
        // Read as the catalog reads it (AssetRemoteDataSource: loadConfiguration); a new store's
        // configurationFlow starts empty until its own collector has read the file.
        val store = appComponent().createSubscriptionClient()
        waitUntil({ store.loadConfiguration().brightcoveAccountId }) { it.isNotEmpty() }
        beforeTheGuide()
        return ViewModelProvider(activity)[GuideViewModel::class.java]
    }

    private fun waitUntil(viewModel: GuideViewModel, done: (GuideState) -> Boolean) = waitUntil({ viewModel.state.value }, done)
}
