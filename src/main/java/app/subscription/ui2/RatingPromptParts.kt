package app.subscription.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.rating.Rating
import theme.AppTheme
import tv.app1001.android.R

// The pieces the rating prompt (RatingPromptContent), the restricted-content dialog
// (RestrictedContentDialogContent) and the ISP premium dialog (ClaimingModalContent) draw with, written from
// their calls.

/** The colour of the prompt's secondary text ("ask me later"): the theme's divider colour. */
val DividerColor: Color get() = AppTheme.colors.divider

/**
 * The app's full button: [secondary] draws it outlined; [testTag] names it for tests.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    secondary: Boolean = false,
    testTag: String,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(8.dp)
    if (secondary) {
        OutlinedButton(onClick, modifier.testTag(testTag), enabled = enabled, shape = shape, border = BorderStroke(1.dp, AppTheme.colors.accent)) {
            Text(text, color = AppTheme.colors.colorOnBackground)
        }
    } else {
        Button(onClick, modifier.testTag(testTag), enabled, shape = shape,
            colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.accent, contentColor = AppTheme.colors.onPrimary)) {
            Text(text)
        }
    }
}

/**
 * One answer of the rating prompt: its description ([descId], the rating's index from 1, worst to best,
 * into the prompt's descriptions), highlighted while [isSelected]; a tap selects it.
 */
@Composable
fun RatingItem(rating: Rating, isSelected: Boolean, descId: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val description = stringArrayResource(R.array.rating_descriptions)[descId - 1]
    Column(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (isSelected) AppTheme.colors.accent else Color.Transparent)
            .clickable(onClick = onClick)
            .testTag("content_rating_dialog_rating_${rating.index}")
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(description, color = AppTheme.colors.colorOnSurface, textAlign = TextAlign.Center)
    }
}

/** The app's text button: [testTag] names it for tests. */
@Composable
fun AppTextButton(text: String, onClick: () -> Unit, testTag: String, modifier: Modifier = Modifier) {
    TextButton(onClick, modifier.testTag(testTag)) { Text(text, color = AppTheme.colors.colorOnBackground) }
}

/** The ISP premium dialog's icons: its close button. */
object ClaimingModalIcons {
    val iconButtonContent: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = null) }
}
