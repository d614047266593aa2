/*
 * Handles a click in one of two modes chosen by kind. Kind 0 ignores the value, selects the whole
 * current container and sends a ContainerClickEvent. Any other kind treats the value as an Asset,
 * tracks it, then selects it.
 */
package app.home.cms

import androidx.compose.runtime.State
import app1001.common.domain.model.Asset
import app.analytics2.AnalyticsHub

internal class ContainerClickHandler(
    private val onSelect: (Any) -> Unit,
    private val state: State<AccountViewState>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The page index is ignored; the whole container is selected
                onSelect(state.value.container)

                AnalyticsHub.get().track { ContainerClickEvent }
            }
            else -> {
                // This unchecked cast throws ClassCastException if the value is not an Asset.
                val asset = value as Asset
                trackAssetClick(state.value.container.title, asset)

                onSelect(asset)
            }
        }
    }
}
