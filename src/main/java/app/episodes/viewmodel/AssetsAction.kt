package app.episodes.viewmodel

/** An action of the see-all grid's screen for SeriesViewModel.onAction (FetchAssetsFromQuery). */
interface AssetsAction
