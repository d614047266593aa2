package app.page.model

/**
 * Layout of a CMS container. PageToDomainMapper reads the ordinal: 0 hero, 1 continue watching,
 * 2 and 3 carousels, 4, 5 and 10 category carousels, 6 and 8 portrait grids, 7 and 9 wide grids.
 */
enum class ContainerTemplate {
    HERO_BANNER,
    CONTINUE_WATCHING,
    CAROUSEL_PORTRAIT,
    CAROUSEL_WIDE,
    CAROUSEL_CATEGORY,
    CAROUSEL_CATEGORY_WIDE,
    GRID_VERTICAL_PORTRAIT,
    GRID_VERTICAL_WIDE,
    GRID_HORIZONTAL_PORTRAIT,
    GRID_HORIZONTAL_WIDE,
    CAROUSEL_CATEGORY_PORTRAIT,
}
