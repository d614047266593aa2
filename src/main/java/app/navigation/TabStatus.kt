package app.navigation

import app1001.common.domain.model.cms.Page
import navigation.MenuItem

/**
 * Marker entries of the bottom bar's tab list. [Hidden] is the slot TabListProvider puts in at
 * index 4 when there are more than five tabs: an item with no title, icon, page or route.
 */
object TabStatus {
    @JvmField
    val Hidden = MenuItem(title = "", icon = "", page = Page(), route = "")
}
