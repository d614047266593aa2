package viewmodel

import app1001.common.domain.model.Asset

/** One result tab as SearchResults shows it: its title, its results and whether they are loading. */
data class ResultViewState(
    val title: String,
    val items: List<Asset> = emptyList(),
    val isLoading: Boolean = false,
)
