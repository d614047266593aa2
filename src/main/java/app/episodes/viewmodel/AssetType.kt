package app.episodes.viewmodel

/** What a category or section grid holds (CategoryDataState.assetType): movies or shows. */
enum class AssetType {
    MOVIE,
    SHOW,
}
