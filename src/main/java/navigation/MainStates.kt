package navigation

import app1001.common.domain.model.cms.TopNavigationMenu

/** Which parts of the bottom bar show. */
data class BottomBarState(
    val isVisible: Boolean,
    val showCastButton: Boolean,
    val showSearch: Boolean,
)

/** A confirmation dialog of the main screen: shown or not, and its title and message. */
data class DialogState(
    val isVisible: Boolean,
    val content: Pair<String, String>,
)

/** Turns a CMS top navigation entry into a bottom menu item. */
fun interface NavMenuToNavigationItemMapper {
    fun map(menu: TopNavigationMenu): MenuItem
}

/** Turns a CMS sub navigation entry into a sub-menu item. */
fun interface RouteMapToSubNavigationItemMapper {
    fun map(route: TopNavigationMenu): MenuItem
}
