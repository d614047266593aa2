package routes

/** Scheme of the app's own deep links, e.g. `app1001://help/42`. */
const val APP_DEEP_LINK_SCHEME = "app1001"

/**
 * URI patterns that open [routePattern] from outside the app (an intent's data, such as the link a
 * push notification carries): the app's scheme followed by the route pattern, then each of
 * [extraPatterns] as given (patterns of web addresses such as `.*privacy-policy`).
 */
@JvmOverloads
fun routeDeepLinks(routePattern: String, extraPatterns: List<String> = emptyList()): ArrayList<String> {
    val links = arrayListOf("$APP_DEEP_LINK_SCHEME://$routePattern")
    links.addAll(extraPatterns)
    return links
}
