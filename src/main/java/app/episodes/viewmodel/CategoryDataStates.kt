package app.episodes.viewmodel

/**
 * The state with [isLoading] set and every other field kept (mask 251), as the grids' loaders
 * write it (`copy(isLoading = true)`) before they ask for a page.
 */
internal fun CategoryDataState.copy(isLoading: Boolean): CategoryDataState =
    CategoryDataState.copy(this, null, isLoading, false, 0, false, null, null, 251)
