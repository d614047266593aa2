package app.page.model

/**
 * Kind of an item placed in a container by the CMS. PageToDomainMapper reads the ordinal: Show,
 * Episode, Season, Category, Movie.
 */
enum class AssetTemplate {
    SHOW,
    EPISODE,
    SEASON,
    CATEGORY,
    MOVIE,
}
