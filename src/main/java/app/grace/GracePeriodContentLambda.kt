/*
 * Bundles a grace period status with a click callback so that invoking the object inside
 * composition draws GracePeriodCard with both.
 */
package app.grace

import androidx.compose.runtime.Composable
import app1001.common.domain.model.isp.GracePeriodStatus

class GracePeriodContentLambda(
    @JvmField val gracePeriodStatus: GracePeriodStatus,
    @JvmField val onAction: () -> Unit,
) {

    @Composable
    operator fun invoke(): Unit {
        GracePeriodCard(
            status = gracePeriodStatus,
            onClick = onAction
        )
    }
}
