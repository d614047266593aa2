/*
 * Passes movie data, the trailer flag, the similar-titles list with its loading flag, the
 * callbacks and the active package straight to MovieDetailsSurface without changes.
 */
package app.movie.tabs

import androidx.compose.runtime.Composable
import app1001.common.domain.model.Action
import app1001.common.domain.model.Movie
import app1001.common.domain.model.subscription.PackageType

@Composable
fun MovieDetailsContent(
	movie: Movie,
	showPlayTrailer: Boolean,
	moreLikeThis: List<Movie>,
	moreLikeThisLoading: Boolean,
	navigationAction: (Action) -> Unit,
	activeAppPackage: PackageType,
	onTrailerAction: (Action) -> Unit
) {
    MovieDetailsSurface(
		movie = movie,
		showPlayTrailer = showPlayTrailer,
		moreLikeThis = moreLikeThis,
		moreLikeThisLoading = moreLikeThisLoading,
		navigationAction = navigationAction,
		activeAppPackage = activeAppPackage,
		onTrailerAction = onTrailerAction
    )
}
