package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app1001.common.domain.model.cms.Page
import routes.PageRoute
import java.util.concurrent.ConcurrentHashMap

/**
 * The info pages registered so far, by page id. Terms and privacy share one route pattern
 * (`terms_and_conditions/{pageId}`), so the destination of the last one registered serves both:
 * it shows the page whose id the route carries.
 */
private val infoPages = ConcurrentHashMap<String, Pair<Page, PageRoute>>()

/** The deep links of each route pattern, gathered over every page registered under it. */
private val infoPageDeepLinks = ConcurrentHashMap<String, Set<String>>()

/**
 * An info page destination (terms and conditions, privacy policy, help), route
 * [type]'s pattern (`terms_and_conditions/{pageId}` or `help/{pageId}`) with its deep links: the
 * CMS page's title and text. No view model: the page comes with the graph. [settingsFlowTarget]
 * is the route of the settings flow that opens these pages; [onBack] leaves.
 */
fun NavGraphBuilder.infoPageScreen(page: Page, type: PageRoute, settingsFlowTarget: String, onBack: () -> Unit) {
    infoPages[page.id] = page to type
    val links = infoPageDeepLinks.merge(type.routePattern, type.deepLinks.toSet()) { old, new -> old + new }.orEmpty()
    composable(
        type.routePattern,
        arguments = listOf(navArgument(type.pageArgumentName) { this.type = NavType.StringType; defaultValue = page.id }),
        deepLinks = links.map { link -> navDeepLink { uriPattern = link } }
    ) { entry ->
        val pageId = entry.arguments?.getString(type.pageArgumentName)
        val (shown, shownType) = pageId?.let { infoPages[it] } ?: (page to type)
        InfoPage(shown, shownType, onBack)
    }
}

/** The page's text as plain text: the CMS may send it as HTML. */
internal fun infoPageText(page: Page): String =
    HtmlCompat.fromHtml(page.contentText, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

/** Plain view of an info page: its title (the route's title when the page has none) and text. */
@Composable
private fun InfoPage(page: Page, type: PageRoute, onBack: () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(
            "‹ " + page.title.ifEmpty { type.title },
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onBack)
                .padding(bottom = 16.dp)
                .testTag("info_page_screen_back")
        )
        Text(infoPageText(page), Modifier.testTag("info_page_screen_text"))
    }
}
