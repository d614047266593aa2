package epg

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.channel.pager.ProcessEventReference
import app.guide.ChannelSelected
import app.guide.DateChanged
import app.guide.GuideViewModel
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Program
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import ol.EpgRoutes
import tv.app1001.android.R
import java.time.Instant
import java.time.ZoneId

/** Days before and after today that the guide's date bar offers. */
private const val DAYS_AROUND_TODAY = 3L

/**
 * The program guide of an EPG menu page (route [EpgRoutes.route], "epg"): GuideViewModel's
 * channels, the selected channel's programs of the selected day and the date bar.
 */
fun NavGraphBuilder.epgScreen(page: Page, onItemClick: (Asset) -> Unit, openPlayer: (Any?) -> Unit) {
    composable(EpgRoutes.route, deepLinks = EpgRoutes.routePattern.map { link -> navDeepLink { uriPattern = link } }) {
        val viewModel = hiltViewModel<GuideViewModel>()
        // The screen's events (ChannelSelected, DateChanged, DateSelected) go to processEvent.
        val onEvent = remember(viewModel) { ProcessEventReference(viewModel) }
        EpgContent(page, viewModel, onEvent, onItemClick, openPlayer)
    }
}

/** Stands for app/channel/pager/ChannelPagerContent.kt and ProgramGuideContent.kt until they compile. */
@Composable
private fun EpgContent(
    page: Page,
    viewModel: GuideViewModel,
    onEvent: (Any) -> Any?,
    onItemClick: (Asset) -> Unit,
    openPlayer: (Any?) -> Unit,
) {
    // The state's value (not the State) is read here, so each new state gives the lazy lists new content.
    val state = viewModel.stateFlow().collectAsState().value
    val today = viewModel.today.toLocalDate()
    Column(modifier = Modifier.fillMaxSize().padding(8.dp)) {
        Text(page.title, fontWeight = FontWeight.Bold)
        // The date bar: the chosen day becomes the selected and the focused day.
        LazyRow(modifier = Modifier.fillMaxWidth().testTag("epg_dates")) {
            items((-DAYS_AROUND_TODAY..DAYS_AROUND_TODAY).map { today.plusDays(it) }) { date ->
                TextButton(onClick = { onEvent(DateChanged(date)) }, modifier = Modifier.testTag("epg_date_$date")) {
                    Text(date.toString(), fontWeight = if (date == state.selectedDate) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        // The channel pager's tabs.
        LazyRow(modifier = Modifier.fillMaxWidth().testTag("epg_channels")) {
            itemsIndexed(state.channels) { index, channel ->
                TextButton(onClick = { onEvent(ChannelSelected(index)) }, modifier = Modifier.testTag("epg_channel_$index")) {
                    Text(channel.title, fontWeight = if (index == state.channelIndex) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        when {
            state.error -> Text(stringResource(R.string.unknown_error), modifier = Modifier.testTag("epg_error"))
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.testTag("epg_loading"))
        }
        // Plays the program airing right now on the selected channel, if any. The guide's program carries
        // its channel's package and family-safe flag (the remote source gives them), which the play gating
        // checks (MainViewModel's MediaSelected).
        val now = System.currentTimeMillis()
        val live = state.programs.firstOrNull { now < it.endTime && it.startTime <= now }
        if (live != null) {
            val media = createMedia(live)
            IconButton(onClick = { openPlayer(media) }, modifier = Modifier.testTag("epg_watch_live")) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        }
        // A new program list is a new list (from its first program).
        key(state.programs) {
            LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f).testTag("epg_programs")) {
                itemsIndexed(state.programs) { index, program ->
                    ProgramRow(program, index == state.selectedProgramIndex, onItemClick)
                }
            }
        }
    }
}

@Composable
private fun ProgramRow(program: Program, isSelected: Boolean, onItemClick: (Asset) -> Unit) {
    val start = Instant.ofEpochMilli(program.startTime).atZone(ZoneId.systemDefault()).toLocalTime()
    val end = Instant.ofEpochMilli(program.endTime).atZone(ZoneId.systemDefault()).toLocalTime()
    Text(
        "$start - $end  ${program.title}",
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable { onItemClick(program) }.padding(8.dp).testTag("epg_program_${program.id}"),
    )
}
