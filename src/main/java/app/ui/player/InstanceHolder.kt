package app.ui.player

/** The type of NullInstanceHolder, the shared no-data action. */
interface InstanceHolder
