package app.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import mapping.PreferenceValueMapper

/**
 * The store's data flow with its read failures handed to [mapper], which may recover with a
 * value of its own or rethrow.
 */
class TransformedFlow(
    val upstream: Flow<Preferences>,
    val mapper: PreferenceValueMapper
) : Flow<Preferences> {

    override suspend fun collect(collector: FlowCollector<Preferences>) {
        upstream.catch { mapper.recover(this, it) }.collect(collector)
    }
}
