package app.player.ui

// A callback that does nothing.
fun UnitCallback(): () -> Unit = { }
