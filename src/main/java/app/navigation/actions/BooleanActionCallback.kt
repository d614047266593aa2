/*
 * Adapts a two-boolean callback into a no-argument action that replays the stored flags. Variant
 * 0, the one the secondary constructor always picks, first tracks RouteParams.PROCEED_EVENT
 * through the analytics hub when proceedToSubscription is true. Every variant then forwards both
 * flags unchanged.
 */
package app.navigation.actions

import di.AppContainer
import ik.RouteParams

class BooleanActionCallback(
    private val callback: (Boolean, Boolean) -> Unit,
    private val proceedToSubscription: Boolean,
    private val backToContentDetails: Boolean,
    private val variant: Int,
) : () -> Unit {
    constructor(
        proceedToSubscription: Boolean,
        callback: (Boolean, Boolean) -> Unit,
        backToContentDetails: Boolean,
    ) : this(callback, proceedToSubscription, backToContentDetails, 0)

    override fun invoke() {
        when (variant) {
            0 -> {
                if (proceedToSubscription) {
                    AppContainer.getAnalyticsHub().track(RouteParams.PROCEED_EVENT)
                }
                callback.invoke(proceedToSubscription, backToContentDetails)
            }
            else -> callback.invoke(proceedToSubscription, backToContentDetails)
        }
    }
}
