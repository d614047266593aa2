package app.episodes.viewmodel

/**
 * The item layout of a see-all grid (the route's containerTemplate). AssetsCollector maps these
 * to item types by declaration position: keep the order.
 */
enum class ContainerLayout {
    WIDE,
    PORTRAIT,
    CATEGORY,
    CONTINUE_WATCHING,
    RECOMMENDATIONS,
}
