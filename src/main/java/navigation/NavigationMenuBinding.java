/*
 * Marker type implementing Binding that adds no members of its own.
 */
package navigation;

import k8.Binding;

public final class NavigationMenuBinding extends Object implements Binding {
}
