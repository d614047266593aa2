package mapping

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Recovery step of one preference flow: a store file that can't be read counts as empty
 * preferences, and any other failure is rethrown. [id] tells the flows' mappers apart.
 */
class PreferenceValueMapper(
    val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) {
    suspend fun recover(collector: FlowCollector<Preferences>, cause: Throwable) {
        if (cause !is IOException) throw cause
        collector.emit(emptyPreferences())
    }
}
