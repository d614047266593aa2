package app.player.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import mobile.feature.player.brightcove.PlayerActivity
import paging.LoadMoreFooter
import paging.PagedListItem
import paging.PagedListState
import playerevent.SettingsSelection
import playerevent.VideoPlayerEvent
import sections.SectionKeys

/**
 * Applies the track selected in the player settings and resumes playback.
 */
fun PlayerActivity.PlayerSectionHandler(
    onEvent: KFunction1<VideoPlayerEvent, Unit>,
    state: State<PlayerViewState>
): (Int) -> Unit {
    // The selection is reported before the track is applied and playback restarts.
    return { index ->
        onEvent(SettingsSelection(trackIndex = index))
        // state.value is read when the track is tapped, not when the handler is built, so the
        // current tracks are used.
        PlayerActivity.applyTrackSelection(this, index, state.value)
        PlayerActivity.videoView(this).start()
    }
}

/**
 * Opens the privacy policy or the terms of service when their annotated part of the text is clicked.
 */
fun PrivacyPolicySectionHandler(
    text: AnnotatedString,
    onPrivacyPolicy: () -> Unit,
    onTermsOfService: () -> Unit
): (Int) -> Unit {
    // Start and end are both the click offset, so only annotations covering that character match;
    // the first one wins, and other tags or no annotation do nothing.
    return { offset ->
        text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
            if (annotation.item == "PRIVACY_POLICY") {
                onPrivacyPolicy()
            } else if (annotation.item == "TERMS_OF_SERVICE") {
                onTermsOfService()
            }
        }
    }
}

/**
 * Lists the sections, each drawn by [itemContent] with the given padding.
 */
fun SectionListContent(
    sections: List<Any>,
    itemContent: @Composable (Any, PaddingValues) -> Unit,
    contentPadding: PaddingValues
): LazyListScope.() -> Unit {
    return {
        // Compose requires these keys to be unique across the list, or it throws when items are
        // laid out.
        items(sections, key = SectionKeys.key) { section ->
            itemContent(section, contentPadding)
        }
    }
}

/**
 * Lists the loaded items and, while more can be loaded, a footer that loads them.
 */
fun PagedListContent(
    state: State<PagedListState>,
    onItemClick: (Any) -> Unit,
    onLoadMore: KFunction0<Unit>
): LazyListScope.() -> Unit {
    return {
        // Without a key, items are tracked by position, so inserting near the top shifts item
        // state.
        items(state.value.items) { item ->
            PagedListItem(item, onItemClick, state)
        }
        // hasMore is read while the list content is built, and the footer is always the last item.
        if (state.value.hasMore) {
            item { LoadMoreFooter(onLoadMore) }
        }
    }
}
