package app.episodes.viewmodel

/** An action of the category grid's screen for CategoryViewModel.onAction (OnLoadNextPage). */
interface CategoryAction
