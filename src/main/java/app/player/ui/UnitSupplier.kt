package app.player.ui

// A supplier that does nothing.
fun UnitSupplier(): () -> Unit = { }
