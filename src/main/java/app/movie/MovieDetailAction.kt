package app.movie

/**
 * An action of the movie detail screen: refresh the details, add or pause a download, allow or
 * refuse downloads on mobile data.
 */
interface MovieDetailAction
