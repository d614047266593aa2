package details

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.account2.ContentRepositoryImpl
import app.bootstrap.ViewModelComponent
import app.home.viewmodel.HandleContentProviderClick
import app.home.viewmodel.HandleRestrictedContent
import app.home.viewmodel.ToggleLoginDialog
import app.page.viewmodel.PageViewModel
import app.page.viewmodel.PageViewModelFactory
import app1001.common.domain.model.Action
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import dagger.hilt.internal.GeneratedComponentManager
import routes.routeDeepLinks

// What the movie, show, program and channel destinations share: the activity component their view
// model comes from and the plain rows they draw.

/** The activity component (Hilt's generated one) of the activity that hosts the composition. */
@Composable
internal fun detailViewModelComponent(): ViewModelComponent {
    var context: Context = LocalContext.current
    while (context !is GeneratedComponentManager<*> && context is ContextWrapper) {
        context = context.baseContext
    }
    return (context as GeneratedComponentManager<*>).generatedComponent() as ViewModelComponent
}

/**
 * The detail page's view model, built as the program builds the program detail's
 * (programDetailViewModel: PageViewModelFactory over the activity component with the page, the
 * two ids and the time window), one per destination entry.
 */
@Composable
internal fun detailPageViewModel(page: Page, title: String, section: String, startTime: Long, endTime: Long): PageViewModel {
    val component = detailViewModelComponent()
    return viewModel(key = "${page.id}/$title/$section", factory = PageViewModelFactory(component, page, title, section, startTime, endTime))
}

/** The content repository (catalog, shows, guide, recommendations) of the app's graph. */
internal fun ViewModelComponent.contentRepository(): ContentRepositoryImpl =
    activityScope.component.contentRepositoryProvider.get() as ContentRepositoryImpl

/** The app language the catalog answers in, "en" when none is stored. */
internal fun ViewModelComponent.language(): String =
    activityScope.component.userSessionStore().getLocale()?.takeIf { it.isNotEmpty() } ?: "en"

/** The app's deep links for a detail route pattern. */
internal fun detailDeepLinks(route: String): List<NavDeepLink> = routeDeepLinks(route).map { navDeepLink { uriPattern = it } }

/** The label and test tag of an action's button. */
private fun Action.label(): Pair<String, String> = when (this) {
    is Action.Play -> "Play" to "detail_play"
    is Action.PlayTrailer -> "Trailer" to "detail_trailer"
    is Action.Favorite -> (if (isFavorite) "Remove from favourites" else "Add to favourites") to "detail_favorite"
    is Action.Share -> "Share" to "detail_share"
    is Action.Download -> "Download" to "detail_download"
    Action.Subscribe -> "Subscribe" to "detail_subscribe"
    Action.WatchForFree -> "Watch for free" to "detail_watch_for_free"
    Action.RestrictedContentPlay -> "Not in your package" to "detail_restricted"
    is Action.ExternalContentPlay -> "Watch on ${type.contentProviderType}" to "detail_external"
    Action.Login -> "Sign in" to "detail_login"
    is Action.SeasonAndEpisode -> "Episodes" to "detail_episodes"
}

/**
 * Sends the main activity's event for an action the main screen handles (AppNavGraph forwards the
 * detail's three event callbacks to MainViewModel): a partner's content to its activation, watch
 * for free to the sign-in prompt, restricted content to its notice. False for any other action.
 */
internal fun sendMainEvent(
    action: Action,
    onContentProviderClick: (Any?) -> Unit,
    proceedToLogin: (Any?) -> Unit,
    onRestrictedContent: (Any?) -> Unit,
): Boolean {
    when (action) {
        is Action.ExternalContentPlay -> onContentProviderClick(HandleContentProviderClick(action.type))
        Action.WatchForFree, Action.Login -> proceedToLogin(ToggleLoginDialog(true))
        Action.RestrictedContentPlay -> onRestrictedContent(HandleRestrictedContent.INSTANCE)
        else -> return false
    }
    return true
}

/** One button per action; a Play is disabled where playback is not allowed. */
@Composable
internal fun DetailActionButtons(actions: List<Action>, onAction: (Action) -> Unit) {
    Row(Modifier.horizontalScroll(rememberScrollState())) {
        actions.forEach { action ->
            val (label, tag) = action.label()
            val enabled = (action as? Action.Play)?.isEnabled ?: true
            Button(onClick = { onAction(action) }, enabled = enabled, modifier = Modifier.padding(4.dp).testTag(tag)) {
                Text(label)
            }
        }
    }
}

/** A titled row of assets (more like this, a page container); a click opens the asset. */
@Composable
internal fun DetailAssetRow(title: String, items: List<Asset>, onItemClick: (Asset) -> Unit) {
    if (items.isEmpty()) return
    Column(Modifier.padding(vertical = 8.dp)) {
        Text(title)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            items.forEach { item ->
                TextButton(onClick = { onItemClick(item) }, modifier = Modifier.testTag("detail_item_${item.id}")) {
                    Text(item.displayTitle)
                }
            }
        }
    }
}

/** The top bar of a detail screen: back and the title. */
@Composable
internal fun DetailTopBar(title: String, onBack: () -> Unit) {
    Row {
        TextButton(onClick = onBack, modifier = Modifier.testTag("detail_back")) { Text("Back") }
        Text(title, Modifier.padding(12.dp))
    }
}

/** Loading, error (with retry) or nothing, for a detail whose asset has not come yet. */
@Composable
internal fun DetailLoadState(isError: Boolean, onRetry: () -> Unit) {
    if (isError) {
        Column {
            Text("Something went wrong")
            Button(onClick = onRetry, modifier = Modifier.testTag("detail_retry")) { Text("Retry") }
        }
    } else {
        Text("Loading")
    }
}
