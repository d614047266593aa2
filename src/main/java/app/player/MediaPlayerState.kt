package app.player

/**
 * A player playing in the main activity's own view, as PlayMediaLambda tests for it (`is MediaPlayerState`).
 */
class MediaPlayerState
