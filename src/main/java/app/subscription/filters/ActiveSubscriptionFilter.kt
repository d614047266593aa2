/*
 * Accepts a list item only when its payload is an ActiveItem.
 */
package app.subscription.filters

import app.items.ActiveItem
import app.list.ListItem

object ActiveSubscriptionFilter : (ListItem) -> Boolean {
  override fun invoke(item: ListItem): Boolean = item.payload() is ActiveItem
}
