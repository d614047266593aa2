package tags

import navigation.NavMenuType

/** The test tag of a fixed More row, e.g. "more_screen_my_subscription". */
fun NavMenuType.toTestTag(): String = "more_screen_" + name.lowercase()
