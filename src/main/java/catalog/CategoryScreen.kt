package catalog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.bootstrap.ViewModelComponent
import app.cms.content.AppConfigRepository
import app.mapper.PageToDomainMapper
import app1001.common.domain.model.Asset
import app1001.common.domain.model.cms.Page
import dagger.hilt.EntryPoints
import en.d_2
import pages.rememberPageViewModel
import routes.routeDeepLinks
import tv.app1001.android.R

/** Pattern to use in [NavHost]: AssetNavigator's route of a Category asset. */
const val CATEGORY_ROUTE = "category/{categoryId}?type={categoryType}&title={categoryTitle}"

/**
 * A category (a Category asset of a row) at [CATEGORY_ROUTE]: the category's own CMS page (its id
 * is the page's id) with its grids, filled and paged by [PageViewModel][app.page.viewmodel.PageViewModel];
 * an item opens ([onItemClick]). [page] is the CMS's category template page that the graph
 * passes; the category's own page is shown in its place.
 */
fun NavGraphBuilder.categoryScreen(
    page: Page,
    onBack: () -> Unit,
    onItemClick: (Asset) -> Unit,
) {
    composable(
        CATEGORY_ROUTE,
        listOf(
            navArgument("categoryId") { type = NavType.StringType },
            navArgument("categoryType") { type = NavType.StringType; defaultValue = "" },
            navArgument("categoryTitle") { type = NavType.StringType; defaultValue = "" },
        ),
        routeDeepLinks(CATEGORY_ROUTE).map { link -> navDeepLink { uriPattern = link } },
    ) { entry ->
        val categoryId = entry.arguments?.getString("categoryId") ?: ""
        val title = entry.arguments?.getString("categoryTitle") ?: ""
        val component = EntryPoints.get(LocalContext.current.activity(), ViewModelComponent::class.java).component
        var attempt by remember { mutableIntStateOf(0) }
        val categoryPage by produceState<Result<Page>?>(null, categoryId, attempt) {
            val sdk = component.accedoOnePublishProvider.get() as d_2
            val mapper = component.pageToDomainMapperProvider.get() as PageToDomainMapper
            value = AppConfigRepository().fetchContentPage(categoryId, sdk).map { mapper.toDomain(it) }
        }
        val loaded = categoryPage?.getOrNull()
        when {
            loaded != null -> GridScreen(
                rememberPageViewModel(entry, loaded.copy(title = title.ifEmpty { loaded.title }), key = categoryId),
                title.ifEmpty { loaded.title },
                onBack,
                onItemClick,
            )
            categoryPage == null -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center).testTag("pageLoading"))
            }
            else -> Box(Modifier.fillMaxSize()) {
                Button(onClick = { attempt++ }, modifier = Modifier.align(Alignment.Center).testTag("pageRetry")) {
                    Text(stringResource(R.string.tryAgain))
                }
            }
        }
    }
}

private tailrec fun Context.activity(): Activity =
    this as? Activity ?: (this as ContextWrapper).baseContext.activity()
