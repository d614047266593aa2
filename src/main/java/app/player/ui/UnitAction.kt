package app.player.ui

// An action that does nothing.
fun UnitAction(): () -> Unit = { }
