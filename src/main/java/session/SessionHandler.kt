package session

import app.flow.emit.PreferencesRepository

/**
 * The user's session as the main screen holds it, kept in the app's preferences (the graph
 * builds it over PreferencesRepository).
 */
class SessionHandler internal constructor(@JvmField internal val preferencesRepository: PreferencesRepository)
