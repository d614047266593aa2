package navoptions

import androidx.navigation.PopUpToBuilder

/** Navigation options of the sign-in routes. */
object NavArgs {
    /** Opening sign-in from a bottom-menu page pops up to the start page and keeps its state. */
    @JvmField
    val signInPushOptions: (Any?) -> Unit = { builder -> (builder as PopUpToBuilder).saveState = true }
}
