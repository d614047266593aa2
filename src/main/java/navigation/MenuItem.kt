package navigation

import app1001.common.domain.model.cms.Page

/**
 * One entry of the bottom menu or of a sub-menu: its title and icon from the CMS, the page it
 * opens and the route that shows that page.
 */
data class MenuItem(
    val title: String,
    val icon: String,
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
    val route: String = "",
)
