package navoptions

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/** Navigation options of the sign-in routes. */
object NavArgs {
    /** Opening sign-in from a bottom-menu page pops up to the start page and keeps its state. */
    @JvmField
    val signInPushOptions: (Any?) -> Unit = { builder -> (builder as PopUpToBuilder).saveState = true }

    /** Sign-in opened from a flow (a password step, the subscription effect): one copy on top. */
    @JvmField
    val signInNavOptions: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
}
