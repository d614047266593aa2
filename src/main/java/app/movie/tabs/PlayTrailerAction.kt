/*
 * Sends a PlayTrailer action for the movie, flagged as a movie trailer.
 */
package app.movie.tabs

import app1001.common.domain.model.Action
import app1001.common.domain.model.Movie

fun PlayTrailerAction(movie: Movie, onTrailerAction: (Action) -> Unit) {
    onTrailerAction((Action.PlayTrailer(movie = movie, isMovieTrailer = true)))
}
