package android.support.v4.media.session

import app.flow.emit.PreferencesRepository
import app1001.common.domain.model.ApplicationPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The app language from the preferences, as a flow: screens reload their lists when it changes. */
class FlowHolder(@JvmField val preferencesRepository: PreferencesRepository) : m_2(
    combine(preferencesRepository.localeFlow, preferencesRepository.downloadOnlyWifiFlow, preferencesRepository.castDialogDisabledFlow) { locale, wifi, cast ->
        ApplicationPreferences(locale.orEmpty(), wifi ?: true, cast ?: false)
    }
) {
    @JvmField
    val flow: Flow<String?> = preferencesRepository.localeFlow
}
