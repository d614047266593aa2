/*
 * Draws the body of the claiming dialog as a centred column. It has a title row with an icon
 * button, a description, a primary button and, only when not activated, a remind-later text
 * button. isActivated switches the description, the button's label and test tag, and whether the
 * secondary button shows. packageType matters only when activated. The function keeps no state:
 * each tap goes straight to one of the three callbacks.
 */
package app.subscription.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import tv.app1001.android.R

/**
 * ispName is put into every description except the generic one, and into the not-activated button
 * label.
 */
@Composable
fun ClaimingModalContent(
    isActivated: Boolean,
    packageType: PackageType,
    ispName: String,
    onClaimClick: () -> Unit,
    onRemindLater: () -> Unit,
    onGoToIsp: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.claimingModalTitle),
                modifier = Modifier.padding(end = 8.dp),
                color = MaterialTheme.colors.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
            // The icon button calls onGoToIsp whether or not the plan is activated.
            IconButton(onClick = onGoToIsp, content = ClaimingModalIcons.iconButtonContent)
        }
        Text(
            text = if (isActivated) {
                // Entertainment, Sport and Ultimate each have their own text with ispName. For
                // example, an activated Ultimate package gets ultimateClaimingModalDescription
                // formatted with ispName. Any other package type gets the generic description,
                // which has no ispName.
                when (packageType) {
                    PackageType.Entertainment -> stringResource(
                        R.string.entertainmentClaimingModalDescription, ispName
                    )

                    PackageType.Sport -> stringResource(
                        R.string.sportClaimingModalDescription, ispName
                    )

                    PackageType.Ultimate -> stringResource(
                        R.string.ultimateClaimingModalDescription, ispName
                    )

                    else -> stringResource(R.string.claimingModalDescription)
                }
            } else {
                // When not activated the text ignores packageType and always names the ISP.
                stringResource(R.string.notEligibleIspPlanMessage, ispName)
            },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        // The label and test tag change with isActivated, but onClick is onClaimClick in both
        // states.
        AppButton(
            Modifier.fillMaxWidth(),
            testTag = if (isActivated) {
                "super_cell_activation_dialog_claim_now"
            } else {
                "super_cell_activation_dialog_go_to_supercell"
            },
            text = if (isActivated) {
                stringResource(R.string.claimNow)
            } else {
                stringResource(R.string.goToIspApp, ispName)
            },
            onClick = onClaimClick,
        )
        // Activated users see only the primary button.
        if (!isActivated) {
            AppTextButton(
                stringResource(R.string.remindMeLater),
                onRemindLater,
                "super_cell_activation_dialog_remind_me_later",
                Modifier.fillMaxWidth(),
            )
        }
    }
}
