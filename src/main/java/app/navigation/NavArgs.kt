package app.navigation

import app.analytics2.TrackingEvent

/** Events tracked by the main screen's dialog actions. */
object NavArgs {
    /** Tracked when the ISP dialog is dismissed (ActionDispatcher kind 12). */
    @JvmField
    val DIALOG_DISMISSED: TrackingEvent.() -> Unit = { name = "dialog.dismissed" }
}
