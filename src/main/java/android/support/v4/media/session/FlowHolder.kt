package android.support.v4.media.session

import app.flow.emit.PreferencesRepository
import kotlinx.coroutines.flow.Flow

/** The app language from the preferences, as a flow: screens reload their lists when it changes. */
class FlowHolder(@JvmField val preferencesRepository: PreferencesRepository) {
    @JvmField
    val flow: Flow<String?> = preferencesRepository.localeFlow
}
