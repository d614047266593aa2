/*
 * Passes its arguments straight to ContentTabsLayout without any changes. The caller owns
 * pagerState and visibleTabs, so any tab order or selection that ContentTabsLayout shows comes
 * from here.
 */
package app.movie.tabs

import androidx.compose.runtime.Composable
import app1001.common.domain.model.Action
import app1001.common.domain.model.ContentDetailsTabType
import app1001.common.domain.model.Movie
import app1001.common.domain.model.subscription.PackageType
import com.google.accompanist.pager.PagerState

@Composable
fun ContentTabsWrapper(
	movie: Movie,
	showPlayTrailer: Boolean,
	moreLikeThis: List<Movie>,
	pagerState: PagerState,
	moreLikeThisLoading: Boolean,
	navigationAction: (Action) -> Unit,
	activeAppPackage: PackageType,
	visibleTabs: List<ContentDetailsTabType>,
	onTrailerAction: (Action) -> Unit
) {
	// Callbacks are passed through as they are, so actions fire on the caller's handlers.
	ContentTabsLayout(
		movie = movie,
		showPlayTrailer = showPlayTrailer,
		moreLikeThis = moreLikeThis,
		pagerState = pagerState,
		moreLikeThisLoading = moreLikeThisLoading,
		navigationAction = navigationAction,
		activeAppPackage = activeAppPackage,
		visibleTabs = visibleTabs,
		onTrailerAction = onTrailerAction
	)
}
