package navigation

import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.TopNavigationMenu
import catalog.CollectionDestination
import programs.ProgramRoutes
import routes.HelpRoute
import routes.TermsAndConditionsRoute
import shows.ShowRoutes

/**
 * A sub navigation page (RouteMapToSubNavigationItemMapper): the detail, see-all, category,
 * language and info pages under the route pattern whose destination AppNavGraph registers for
 * them; any other page as the menu routes it (NavigationMenuMapper).
 */
fun toSubNavigationItem(menu: TopNavigationMenu): MenuItem {
    val item = NavigationMenuMapper().toNavigationItem(menu)
    val route = when (menu.page.template) {
        Page.Template.MOVIE_DETAIL -> "movie/{assetId}?autoPlay={autoPlay}"
        Page.Template.SHOW_DETAIL -> ShowRoutes.route
        Page.Template.PROGRAM_DETAIL -> ProgramRoutes.route
        Page.Template.VIEW_ALL -> CollectionDestination.route
        Page.Template.CATEGORY -> "category/{categoryId}?type={categoryType}&title={categoryTitle}"
        Page.Template.LANGUAGE_SELECTOR -> "profile/languageSelection"
        Page.Template.TERMS_AND_COND -> TermsAndConditionsRoute.routePattern
        Page.Template.HELP -> HelpRoute.routePattern
        else -> return item
    }
    return item.copy(route = route)
}
