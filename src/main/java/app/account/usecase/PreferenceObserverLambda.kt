/*
 * Turns shared-preference changes into a producer channel. A listener bound to the view state and
 * the scope is registered on the preferences and stays registered until the channel closes.
 */
package app.account.usecase

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PreferenceObserverLambda(private val viewModel: AccountViewState) {
    suspend operator fun invoke(
        scope: ProducerScope<Unit>
    ) {

        val listener = PreferenceListener(
            viewModel,
            scope
        )

        viewModel.preferences.registerOnSharedPreferenceChangeListener(
            listener
        )

        // This suspends until the producer is closed or cancelled, then removes the same listener
        // instance, so callbacks stop once the flow ends.
        scope.awaitClose {

            viewModel.preferences.unregisterOnSharedPreferenceChangeListener(
                listener
            )

        }

    }
}
