/*
 * Builds a full-width PremiumBadge whose start content is an ActionContentLambda holding onClick
 * and whose end content is a PremiumTypeLambda holding contentType and showBadge. The integer
 * arguments 1 and 2 are passed as they are.
 */
package app.detail.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actions.ActionContentLambda
import app.ui.badge.PremiumTypeLambda
import app.ui.premium.PremiumBadge
import app1001.common.domain.model.subscription.PremiumContentType

// Full-width row for the premium content type; nothing is shown while isPremiumLocked is set.
class PremiumBanner(
    val isPremiumLocked: Boolean,
    val onClick: () -> Unit,
    val showBadge: Boolean,
    val contentType: PremiumContentType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The check runs on every invoke, but isPremiumLocked is a val, so making the row appear
        // needs a new instance built with it false.
        if (!isPremiumLocked) {
            Row(Modifier.fillMaxWidth()) {
                PremiumBadge(
                    modifier = Modifier.fillMaxWidth(),
                    startContent = ActionContentLambda(onClick, 1),
                    endContent = PremiumTypeLambda(2, contentType, showBadge),
                )
            }
        }
    }
}
