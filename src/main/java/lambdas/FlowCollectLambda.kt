package lambdas

import androidx.lifecycle.viewModelScope
import app.subscription.ui.HandlePurchases
import app.subscription.ui.SubscriptionViewModel
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A flow over [upstream] whose collection does, for each value, the work [mode] picks for
 * [target], then emits Unit. Mode 12 (the one in use): the billing purchase updates of the
 * subscription screen; each list is handed to HandlePurchases in the view model's scope.
 */
class FlowCollectLambda(
    private val mode: Int,
    private val upstream: Flow<*>,
    private val target: Any?,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect { value ->
            when (mode) {
                12 -> {
                    val viewModel = target as SubscriptionViewModel
                    @Suppress("UNCHECKED_CAST")
                    val purchases = value as List<Purchase>
                    @Suppress("UNCHECKED_CAST")
                    viewModel.viewModelScope.launch(
                        block = HandlePurchases(purchases, viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            collector.emit(Unit)
        }
    }
}
