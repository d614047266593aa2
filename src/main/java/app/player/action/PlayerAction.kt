package app.player.action

/** A one-off instruction from PlayerViewModel to the player screen (see VideoViewModel.actions). */
interface PlayerAction
