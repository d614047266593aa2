/*
 * Sets a tracking event's name according to kind and always records the menu item's title under
 * menuTitle.
 */
package app.navigation

import app.analytics2.TrackingEvent
import navigation.MenuItem

/** Fills a tracking event for a menu item; [kind] picks the event name. */
class MenuTrackingAction(private val menuItem: MenuItem, private val kind: Int)
    : Function1<TrackingEvent, Unit> {
        
    override fun invoke(event: TrackingEvent) {
        // Kind 0 gives homepage.enter-page and 1 gives screen.change; any other value, negatives
        // included, gives action.click.menu.
        when (kind) {
            0 -> {
                event.name = "homepage.enter-page"
                event.put("menuTitle", menuItem.title)
            }
            1 -> {
                event.name = "screen.change"
                event.put("menuTitle", menuItem.title)
            }
            else -> {
                event.name = "action.click.menu"
                event.put("menuTitle", menuItem.title)
            }
        }
    }
}
