/*
 * Holds an info popup's visibility, content and callbacks. When invoked, it passes all four on to
 * k_2.E.
 */
package app.subscription.ui2

import app1001.common.domain.model.cms.InfoPopup
import androidx.compose.runtime.Composable

class InfoPopupLambda(
    val isVisible: Boolean,
    val popup: InfoPopup,
    val onDismiss: () -> Unit,
    val onAction: () -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Both branches make the same call, so kind has no effect.
        when (kind) {
            0 -> kotlin.jvm.internal.k_2.E(isVisible, popup, onDismiss, onAction)
            else -> kotlin.jvm.internal.k_2.E(isVisible, popup, onDismiss, onAction)
        }
    }
}
