/*
 * Builds an activation dialog card: a column holding a title row with a dismiss button, a logo, a
 * description, a watch button and a cancel button. TodActivationContent draws the rounded
 * AppSurface and gives its four constructor values to TodActivationBody, which it wraps in a
 * composableLambda as the surface content. The body emits the column and row layout nodes by hand
 * through the Composer, so each startReusableNode needs a matching endNode in nesting order, with
 * the row closed before the column. The callbacks are only passed through, and no state is kept
 * between compositions.
 */
package app.subscription.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppSurface
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import theme.AppTheme
import tv.app1001.android.R

class TodActivationContent(
    private val dismissible: Boolean,
    private val onWatch: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // When the masked changed flags equal 2 and the composer allows skipping, the previous
        // output is kept and nothing is emitted again.
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
            return
        }
        // The card fills the width with 24dp outer padding, 20dp rounded corners and the theme's
        // surface colour. The body goes in as a composableLambda with a fixed key, so the composer
        // can find the same group when it recomposes.
        AppSurface(
            Modifier.fillMaxWidth().padding(24.dp),
            RoundedCornerShape(20.dp),
            AppTheme.colors(p0).surface,
            null,
            0.0f,
            composableLambda(
                p0,
                675678318,
                true,
                TodActivationBody(this.dismissible, this.onWatch, this.onCancel, this.onDismiss),
            ),
            p0,
            1572870,
            56,
        )
    }
}

class TodActivationBody(
    private val dismissible: Boolean,
    private val onWatch: () -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
            return
        }
        val columnModifier = Modifier.fillMaxWidth().padding(20.dp)
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.spacedBy(18.dp)
        // The value named watchEnabled comes straight from dismissible and is used only as
        // PrimaryButton's third argument.
        val watchEnabled = dismissible
        val onWatch = this.onWatch
        val onCancel = this.onCancel
        val onDismiss = this.onDismiss
        // Children are centred horizontally and spaced 18dp apart.
        val columnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, p0, 54)

        // Emits the column layout node
        val columnKeyHash = p0.compoundKeyHash
        val columnLocals = p0.currentCompositionLocalMap
        val materializedColumn = p0.materialize(columnModifier)
        // Computed once and checked again before the row node is emitted.
        val hasUiApplier = p0.applier is Applier<*>
        if (!hasUiApplier) {
            invalidApplier()
        }
        p0.startReusableNode()
        // A node is created only on first insertion; on recomposition the existing node is reused,
        // and the Updater calls below apply to it.
        if (p0.inserting) {
            p0.createNode(ComposeUiNode.Constructor)
        } else {
            p0.useNode()
        }
        Updater<ComposeUiNode>(p0).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p0).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        // The key hash is stored in a remembered slot and applied only on insertion or when it
        // differs, which avoids setting it again on every recomposition.
        if (p0.inserting || p0.rememberedValue() != columnKeyHash) {
            p0.updateRememberedValue(columnKeyHash)
            p0.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(p0).set(materializedColumn, ComposeUiNode.SetModifier)

        // Emits the header row: title and dismiss button
        val rowModifier = Modifier.fillMaxWidth()
        // SpaceBetween pushes the title to the start and the dismiss button to the end, and both
        // are centred vertically.
        val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, p0, 54)
        val rowKeyHash = p0.compoundKeyHash
        val rowLocals = p0.currentCompositionLocalMap
        val materializedRow = p0.materialize(rowModifier)
        if (!hasUiApplier) {
            invalidApplier()
        }
        p0.startReusableNode()
        if (p0.inserting) {
            p0.createNode(ComposeUiNode.Constructor)
        } else {
            p0.useNode()
        }
        Updater<ComposeUiNode>(p0).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(p0).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        if (p0.inserting || p0.rememberedValue() != rowKeyHash) {
            p0.updateRememberedValue(rowKeyHash)
            p0.apply(rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(p0).set(materializedRow, ComposeUiNode.SetModifier)

        val title = stringResource(R.string.unlockTodAccess, p0, 0)
        val titleSize = 20.sp
        val titleWeight = FontWeight.Medium
        // Left-aligned, 20sp, medium weight; the 8dp end padding keeps the title off the dismiss
        // button.
        Text(
            title,
            Modifier.padding(end = 8.dp),
            AppTheme.colors(p0).textPrimary,
            titleSize,
            null,
            titleWeight,
            null,
            0L,
            null,
            TextAlign.Start,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            p0,
            199728,
            0,
            130512,
        )
        // The dismiss button is emitted whatever the value of dismissible, and its click calls
        // onDismiss.
        IconButton(onDismiss, null, false, null, TodActivationSingletons.dismissIcon, p0, 24576, 14)
        // Closes the row node, so the Image and the later children are added to the column.
        p0.endNode()

        // The logo has a null content description, so accessibility services get no label for it.
        Image(
            painterResource(R.drawable.tod_logo, p0, 0),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            p0,
            56,
            124,
        )
        val descriptionModifier = Modifier.fillMaxWidth()
        val descriptionColor = AppTheme.colors(p0).textPrimary
        Text(
            stringResource(R.string.todAccessDescription, p0, 0),
            descriptionModifier,
            descriptionColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            p0,
            48,
            0,
            131064,
        )
        // Full width, with the localized label and the fixed string passed alongside it; a click
        // calls onWatch.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            false,
            watchEnabled,
            false,
            false,
            0L,
            0L,
            "tod_activation_dialog_watch_on_tod",
            stringResource(R.string.watchOnTod, p0, 0),
            onWatch,
            p0,
            12582918,
            122,
        )
        val cancelModifier = Modifier.fillMaxWidth()
        // A click calls onCancel, which is kept separate from onDismiss even though both may close
        // the dialog.
        SecondaryButton(
            stringResource(R.string.cancel, p0, 0),
            onCancel,
            "tod_activation_dialog_cancel_button",
            cancelModifier,
            false,
            false,
            false,
            p0,
            3456,
            112,
        )
        // Closes the column node opened at the start of the body; without it the node nesting
        // would be unbalanced.
        p0.endNode()
    }
}
