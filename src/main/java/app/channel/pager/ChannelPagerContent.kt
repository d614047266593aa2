/*
 * Builds the channel pager screen and the player control strip. ChannelPagerContent shows a date
 * header with tabs (or a placeholder while loading), a horizontal pager with one page per channel,
 * and two sliding panels. Each panel's visibility sits in a MutableState flag owned by the caller:
 * header callbacks set the flag, and dismissing or selecting clears it. eventFlow values and
 * channel-selector picks both animate the shared pagerState. PlayerControls stacks a playback
 * header, a progress bar and a centred button row, and reports its measured size back to the
 * caller.
 */
package app.channel.pager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import components.ChannelPage
import components.ChannelSelector
import components.ChannelTabs
import components.DateHeader
import components.DatePickerPanel
import components.PlaybackHeader
import components.PlaybackOptions
import components.PlaybackProgressBar
import controls.PlaybackProgress
import controls.PlaybackState
import app.systemui.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.player.ui.PlayerViewState
import surface.AppSurface
import theme.AppTheme

/**
 * Pager position, visibility flags and the coroutine scope all come from the caller. The only
 * state created here is the list state below.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ChannelPagerContent(
  pagerState: PagerState,
  uiState: State<PlayerViewState>,
  eventFlow: Flow<Int>,
  onEvent: (PlayerViewState) -> Unit,
  isLoadingState: MutableState<Boolean>,
  isVisibleState: MutableState<Boolean>,
  isExpandedState: MutableState<Boolean>,
  onItemClick: (Int) -> Unit,
  coroutineScope: CoroutineScope,
) {
  AppSurface {
    Column(modifier = Modifier.statusBarsPadding()) {
      // While isLoading is true, a 70dp bar stands in for both the date header and the tabs.
      if (uiState.value.isLoading) {
        // Placeholder bar while the header data is loading
        Box(
          modifier = Modifier.fillMaxWidth()
            .height(70.dp)
            .background(AppTheme.colors.surface)
        )
      } else {
        Column {
          // Each remember runs once, so the lambda and the MutableState it captured are reused on
          // later recompositions. The first callback opens the date picker panel and the second
          // opens the channel selector, because those flags drive the two AnimatedVisibility
          // blocks below.
          DateHeader(
            uiState.value.date,
            remember { { isLoadingState.value = true } },
            remember { { isVisibleState.value = true } },
          )
          // The tab callback reads uiState.value when it is invoked. So onEvent receives the state
          // that is current at tap time, not the state from this composition.
          ChannelTabs(
            pagerState,
            uiState.value.channels,
            Modifier.fillMaxWidth().height(Dimens.tabRowHeight),
            { onEvent(uiState.value) },
          )
        }
      }

      // All pages share one list state, so a scroll position or a reset applies to every channel's
      // page alike.
      val listState = rememberLazyListState()

      // The effect restarts each time the expanded flag changes, including on first composition.
      // Whenever the flag is false, the pager jumps to the first page without animation.
      LaunchedEffect(isExpandedState.value) {
        if (!isExpandedState.value) pagerState.scrollToPage(0)
      }

      // The page count follows the channel list, and every page receives the same uiState snapshot
      // and listState.
      HorizontalPager(
        count = uiState.value.channels.size,
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.surface),
        state = pagerState,
        verticalAlignment = Alignment.Top,
      ) { page ->
        ChannelPage(page, listState, uiState.value, onItemClick)
      }

      // This is one of two separate collectors of eventFlow. Each emitted Int animates the pager
      // to that page; for example, an emitted 3 scrolls to the fourth channel.
      LaunchedEffect(pagerState) {
        eventFlow.collect { page -> pagerState.animateScrollToPage(page) }
      }

      // The second collector ignores the value and resets the shared list to its top item on every
      // emission. The key means it restarts only if listState is replaced.
      LaunchedEffect(listState) {
        eventFlow.collect { listState.scrollToItem(0) }
      }

      // The date picker slides and expands in from the bottom and fades in from 30% opacity. It
      // stays visible for as long as isLoadingState is true.
      AnimatedVisibility(
        visible = isLoadingState.value,
        enter = slideInVertically() + expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
      ) {
        // eventFlow is also handed to the panel. onDismiss clears the flag, which plays the exit
        // animation.
        DatePickerPanel(uiState.value.date, eventFlow, onDismiss = { isLoadingState.value = false })
      }

      AnimatedVisibility(
        visible = isVisibleState.value,
        enter = slideInVertically() + expandVertically(expandFrom = Alignment.Bottom) + fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut(),
      ) {
        // The selector is hidden first, and then the scroll runs in the caller's scope. A
        // coroutine is needed there because the click handler runs outside composition and the
        // pager scroll suspends.
        ChannelSelector(
          uiState.value.channels,
          onSelect = { page ->
            isVisibleState.value = false
            coroutineScope.launch(block = ScrollToPageSuspend(pagerState, page))
          },
        )
      }
    }
  }
}

/**
 * Lays out the playback header, the progress bar, and a row of transport buttons with options
 * pinned to the right.
 */
@Composable
fun PlayerControls(
  modifier: Modifier,
  onSizeChanged: (IntSize) -> Unit,
  playbackState: PlaybackState,
  progress: PlaybackProgress,
  onOptionSelected: (Int) -> Unit,
  onPrevious: () -> Unit,
  onPlayPause: () -> Unit,
  onNext: () -> Unit,
  playPauseIcon: Painter,
) {
  // onSizeChanged fires each time this column is positioned, so the caller receives the current
  // measured pixel size after every layout pass.
  Column(
    modifier = modifier.fillMaxWidth()
      .background(AppTheme.colors.background)
      .onGloballyPositioned { onSizeChanged(it.size) },
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    PlaybackHeader(playbackState)
    PlaybackProgressBar(playbackState, progress.position, progress.duration)
    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
      Row(
        modifier = Modifier.align(Alignment.Center),
        horizontalArrangement = Arrangement.spacedBy(56.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Live streams can't skip between items
        if (!playbackState.isLive) {
          IconButton(onClick = onPrevious, modifier = Modifier.size(28.dp)) {
            Icon(Icons.Filled.SkipPrevious, contentDescription = null)
          }
        }
        // Play/pause is larger than the 28dp skip buttons and drawn as a filled circle. The caller
        // supplies its icon, so this code never chooses between play and pause.
        IconButton(
          onClick = onPlayPause,
          modifier = Modifier.size(48.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.primary, CircleShape),
        ) {
          Icon(playPauseIcon, contentDescription = null)
        }
        if (!playbackState.isLive) {
          IconButton(onClick = onNext, modifier = Modifier.size(28.dp)) {
            Icon(Icons.Filled.SkipNext, contentDescription = null)
          }
        }
      }
      // The options share the Box with the centred Row but are aligned to the end. They overlay
      // the right edge without shifting the centred buttons.
      PlaybackOptions(
        playbackState = playbackState,
        onOptionSelected = onOptionSelected,
        modifier = Modifier.align(Alignment.CenterEnd).padding(horizontal = 10.dp),
      )
    }
  }
}
