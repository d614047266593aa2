package app.account

/** What the settings screen sends to SettingsViewModel (logout, delete the muid, start the timer). */
interface SettingsEvent

/** A one-off effect the settings view model hands to its screen (e.g. logout succeeded). */
interface SettingsEffect
