package app.episodes.viewmodel

/** What a see-all list holds (the route's viewAllType): a row's query, continue watching, or more-like-this. */
enum class ContainerType {
    CATEGORY,
    CONTINUE_WATCHING,
    RECOMMENDATIONS,
}
