package app.player.ui

// Helper for ignoring int callbacks
object IgnoreIntCallback : (Int) -> Unit {
    /**
     * Discards the value; being an object, one shared instance serves every caller.
     */
    override fun invoke(value: Int) {}
}
