package app.player.action

import app.player.ui.PlayerViewModel

/** Analytics event: the viewer chose the video quality at [resolutionIndex] of the player's options. */
class AttachAnalyticsEvent(val resolutionIndex: Int, private val viewModel: PlayerViewModel) {
    val name: String get() = "player.quality"

    val properties: Map<String, String>
        get() = mapOf(
            "resolution" to (viewModel.viewState.value.qualityOptions.getOrNull(resolutionIndex)?.first ?: ""),
        )
}
