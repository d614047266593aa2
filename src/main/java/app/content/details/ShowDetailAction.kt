package app.content.details

/**
 * An action of the show detail screen: select a season (SelectSeason), fetch or refresh the page,
 * add or pause a download, allow downloads on mobile data.
 */
interface ShowDetailAction
