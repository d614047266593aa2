/*
 * Builds the tab list from state. When there are more than five items it inserts a hidden entry.
 * When the current tab is missing, it writes the current tab's page id and route into the first
 * entry.
 */
package app.navigation

import androidx.compose.runtime.State
import navigation.MenuItem

class TabListProvider(val tabsState: State<List<MenuItem>>, private val currentTab: MenuItem) :
    () -> List<MenuItem> {
    override fun invoke(): List<MenuItem> {
        var list = tabsState.value
        // Example: six tabs become seven, with TabStatus.Hidden at index 4 and the former fifth
        // and sixth tabs moved to indexes 5 and 6.
        if (list.size > 5) {
            val customTabList = list.toMutableList()
            customTabList.add(4, TabStatus.Hidden)
            list = customTabList
        }
        // Checks the possibly extended list. If that list is empty, mapIndexed has no first entry
        // to replace and it stays empty.
        if (!list.contains(currentTab)) {
            list = list.mapIndexed { index, menuItem ->
                if (index == 0) {
                    with(currentTab) {
                        menuItem.copy(
                            page = menuItem.page.copy(id = this.page.id),
                            route = this.route
                        )
                    }
                } else {
                    menuItem
                }
            }
        }
        return list
    }
}
