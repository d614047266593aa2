/*
 * Saves the expanded asset's playback position for a logged-in user, sending the full duration
 * once playback passes 90%.
 */
package app.asset.sync

internal suspend fun CastExpandedViewModel.syncAsset() {
    val p = progressState.value
    // With a zero total this is NaN or infinity, but the guards below return before it is used.
    val progress = p.currentDuration.toFloat() / p.totalDuration

    if (!authState.value.isLoggedIn) return
    val currentAsset = expandedAsset ?: return
    if (p.totalDuration <= 0 || p.currentDuration < 0) return

    // Beyond 90% the full duration is saved
    val durationToSync = if (progress > 0.9f) p.totalDuration else p.currentDuration
    repository.saveProgress(currentAsset, durationToSync, p.totalDuration)
}
