package intents

import app.player.action.PlayerAction

/**
 * What PlayerEventListener's types 10 and 11 dispatch to the player's view model; no file in the
 * tree says more of it than its name: the view model passes it on as a one-off action.
 */
class PlayerIntent : PlayerAction
