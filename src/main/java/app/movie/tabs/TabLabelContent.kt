/*
 * Shows a tab's localized title, colored primary when the pager's current page equals index.
 */
package app.movie.tabs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.stringres.StringResourceUtils
import theme.AppTheme
import app1001.common.domain.model.ContentDetailsTabType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import tv.app1001.android.R

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabLabelContent(tabName: ContentDetailsTabType, pagerState: PagerState, index: Int) {
    // Any kind without its own case falls back to the trailer title.
    val text = when(tabName) {
        ContentDetailsTabType.TRAILER -> StringResourceUtils.getStringResource(R.string.trailer)
        ContentDetailsTabType.EPISODES -> StringResourceUtils.getStringResource(R.string.episodes)
        ContentDetailsTabType.RECOMMENDATIONS -> StringResourceUtils.getStringResource(R.string.moreLikeThis)
        else -> StringResourceUtils.getStringResource(R.string.trailer)
    }
    Text(
        text = text,
        color = if (pagerState.currentPage == index) AppTheme.colors.primary else Color(0xFFA3A4AC),
        style = AppTheme.typography.labelLarge
    )
}
