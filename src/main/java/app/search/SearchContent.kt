/*
 * Passes every argument unchanged to SearchResults, giving the search screen one composable entry
 * point that takes the query text, three tab states, a subscription package type, and the back,
 * query-change and search callbacks.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.browse.TabState
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.ExperimentalPagerApi

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SearchContent(
    modifier: Modifier,
    query: String,
    firstTab: TabState,
    secondTab: TabState,
    thirdTab: TabState,
    onBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    packageType:PackageType
) {
    SearchResults(
        modifier = modifier,
        query = query,
        firstTab = firstTab,
        secondTab = secondTab,
        thirdTab = thirdTab,
        onBack = onBack,
        onQueryChange = onQueryChange,
        onSearch = onSearch,
        packageType = packageType
    )
}
