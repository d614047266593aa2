package app.player

import app.usecase.GetConfigUseCase

/** The player's settings, from the CMS configuration. */
class PlayerSettingsProvider(val configUseCase: GetConfigUseCase)
