package app.browse

import app.account.SettingsEvent

/**
 * The settings screen's event that one of its dialogs opens (app/settings/callbacks/ToggleDialogAction
 * sends it before showing the dialog); SettingsEventReference has no case for it.
 */
object ShowDialog : SettingsEvent
