/*
 * Passes each effect the view model emits to an ActionCollector built on the given Context.
 */
package app.grace

import android.content.Context
import app.bridge.ActionCollector

private suspend fun SubscriptionPlanViewModel.collectEffects(context: Context) {
    effect.collect(ActionCollector(context))
}
