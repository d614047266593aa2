package playerevent

import app.player.event.PlayerEvent

/**
 * The player's events under the other generation's names (the screen's handlers of app/player/ui,
 * e.g. CaptionSelectionHandler, send them to PlayerViewModel.handleEvent).
 */
typealias VideoPlayerEvent = PlayerEvent

/**
 * A choice in the player's settings: [PlayerEvent.Ready] under the other generation's names (a
 * caption track, a quality option, an audio track; the first given one applies).
 */
fun SettingsSelection(captionIndex: Int? = null, optionIndex: Int? = null, trackIndex: Int? = null): VideoPlayerEvent =
    PlayerEvent.Ready(resolutionIndex = optionIndex, audioTrackIndex = trackIndex, subtitleTrackIndex = captionIndex)
