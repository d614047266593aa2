package navigation

import app1001.common.domain.model.cms.Page

/**
 * One row of the More screen (app/settings/callbacks/MoreScreen): its title, icon, the page it
 * opens and the route that shows it; [type] marks the fixed rows the screen adds itself (null for
 * a CMS sub menu).
 */
data class NavMenuItem(
    val title: String,
    val icon: String,
    val page: Page,
    val route: String,
    val type: NavMenuType? = null,
)

/** The fixed rows of the More screen. */
enum class NavMenuType {
    MY_SUBSCRIPTION,
    ACCOUNT_SETTINGS,
}
