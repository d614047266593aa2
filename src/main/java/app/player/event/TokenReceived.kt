package app.player.event

import app.player.action.PlayerAction

/** The playback token for the next catalog request; the player screen sets it on its player. */
data class TokenReceived(val token: String) : PlayerAction
