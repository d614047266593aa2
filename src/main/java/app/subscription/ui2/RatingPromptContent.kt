/*
 * Shows a centered card asking the user to rate a piece of content: a title, a row of rating
 * items, a main button and an "ask me later" link. The chosen rating lives only in remembered
 * local state, and it is not reported until the main button is pressed. With no selection the main
 * button is styled secondary and calls onDismiss. Once a rating is picked, the button becomes the
 * primary submit button and calls onRate with that rating. The "ask me later" text calls onDismiss
 * whatever is selected.
 */
package app.subscription.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.rating.Rating
import tv.app1001.android.R
import theme.AppTheme

@Composable
fun RatingPromptContent(
    contentTitle: String,
    onRate: (Rating?) -> Unit,
    onDismiss: () -> Unit
) {
    Box {
        // Keeps the chosen rating across recompositions. Null means nothing has been picked yet,
        // and that single check drives the button's label, style, test tag and action below.
        var ratingWithFeedback by remember { mutableStateOf<Rating?>(null) }

        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(16.dp))
                .background(AppTheme.colors.background)
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(28.dp)
        ) {
            // An empty contentTitle falls back to the generic title resource. Any other value is
            // passed as the format argument of the with-content title.
            val title = if (contentTitle.isNotEmpty()) {
                stringResource(R.string.rating_prompt_title_with_content, contentTitle)
            } else {
                stringResource(R.string.rating_prompt_title)
            }
            Text(
                text = title,
                style = AppTheme.typography.titleLarge,
                color = AppTheme.colors.colorOnSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            val padding = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
            Row(
                modifier = padding,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each rating from Rating.getRatings() gets one item with weight 1f, so the row
                // splits its width evenly among them. For example, five ratings each get a fifth
                // of the row, minus the 8dp gaps.
                for (rating in Rating.getRatings()) {
                    // Tapping an item always assigns that rating, so tapping the selected item
                    // again keeps it selected rather than clearing it.
                    val isSelected = ratingWithFeedback == rating
                    val descId = rating.index
                    RatingItem(
                        rating,
                        isSelected,
                        descId,
                        Modifier.weight(1f),
                        onClick = { ratingWithFeedback = rating }
                    )
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                // The button is primary only when a rating has been chosen.
                val primary = ratingWithFeedback != null
                val buttonLabel = if (primary) {
                    stringResource(R.string.rating_submit)
                } else {
                    stringResource(R.string.rating_dismiss)
                }
                // The test tag follows the same selected or unselected switch as the label, so
                // tests can tell the submit state from the dismiss state.
                val a11yDismiss = if (primary) "content_rating_dialog_submit" else "content_rating_dialog_dismiss"

                // The button is at least 120dp wide and otherwise half the column width, with a
                // fixed height of 48dp.
                AppButton(
                    modifier = Modifier
                        .widthIn(min = 120.dp)
                        .fillMaxWidth(0.5f)
                        .height(48.dp),
                    secondary = !primary,
                    testTag = a11yDismiss,
                    text = buttonLabel,
                    onClick = {
                        // Without a selected rating the button only dismisses the prompt.
                        val rating = ratingWithFeedback
                        if (rating == null) onDismiss() else onRate(rating)
                    }
                )

                // Unlike the main button, this link dismisses even when a rating is selected, so
                // that selection is dropped without being reported.
                val askLabel = stringResource(R.string.rating_ask_me_later)
                Text(
                    text = askLabel,
                    color = DividerColor,
                    modifier = Modifier.clickable { onDismiss() }
                )
            }
        }
    }
}
