/*
 * Builds the player bar body by driving the composer directly. Kind 1 wraps a kind 0 instance,
 * which has the same captured arguments, in a left-to-right layout direction. Kind 0 emits a
 * clickable full-width column holding an optional progress bar above a 64-high row. The row holds
 * artwork, a weighted text column with the title and PlaybackStateContent, and a box with either
 * the play control or a spinner. Every read goes through the shared uiState, so changes to it
 * recompose this content, and nodes and groups are opened and closed in strict nesting order.
 */
package app.cast2

import app.ui.compose.RowScopeInstance
import app.ui.compose.a0_2
import app.ui.compose.c1_2
import app.ui.compose.f1_2
import app.ui.compose.o_2
import app.ui.compose.s_2
import a2.p_2
import androidx.compose.ui.unit.LayoutDirection
import ag.e_2
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.compose.foundation.layout.d_2
import d1.c_2
import androidx.compose.ui.node.ComposeUiNode
import app.cast.CastDelegate
import g2.z1_2
import androidx.compose.ui.Modifier
import hn.PlaybackState
import hn.PlayerUiState
import app.ui.screens.h5_2
import app.ui.screens.t9_2
import app.ui.screens.w3_2
import q0.PlaybackStateContent
import app.downloads.ui.ScopedAction
import app.ui3.DelegateAction
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import ym.f_2

// Kind 0 lays out the progress bar, artwork, title and play control; kind 1 shows kind 0 left to right.
class MediaRouteDialogContent(
    val onClick: (Any?) -> Unit,
    val context: Context,
    val delegate: CastDelegate,
    val progressColor: Long,
    val trackColor: Long,
    val uiState: State<PlayerUiState>,
    val indicatorColor: Long,
    val scope: CoroutineScope,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 takes the second branch, not just kind 1.
        when (kind) {
            0 -> {
                // When the changed bits report nothing forced and the argument unchanged, and the
                // composer is skipping, the earlier output is kept and none of the nodes below are
                // emitted.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val base = Modifier
                // The whole column, progress bar included, is one full-width click target that
                // runs DelegateAction kind 22 with onClick, context and delegate.
                val columnModifier = androidx.compose.foundation.a.clickable(d_2.fillMaxWidth(base),
                        false, null, DelegateAction(onClick, 22, context, delegate), 7)
                val startAlignment = eh.i_2.T
                val columnPolicy = a0_2.columnMeasurePolicy(o_2.c, startAlignment, composer, 6)
                val composerImpl = composer as ComposerImpl
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val materializedColumn = jm.b_2.materializeModifier(composer, columnModifier)
                val constructor = ComposeUiNode.Constructor
                // Checked once and reused before each of the four nodes below. Each node repeats
                // one sequence: start a reusable node, create it while inserting or reuse the
                // existing one, then set measure policy, composition locals, key hash and
                // modifier.
                val validApplier = composerImpl.applier is Applier<*>
                if (!validApplier) {
                    sb.a.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                sb.a.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                sb.a.set(composer, columnLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered hash
                // differs, so an unchanged node is not updated again.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    l0.i_2.y(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                sb.a.set(composer, materializedColumn, setModifier)
                // The replace group isolates the optional progress bar, so showing or hiding it
                // does not shift the slots of the row that follows.
                composerImpl.startReplaceGroup(703221837)
                // The progress bar is only shown for a known, non-negative position within a known duration.
                if (!uiState.value.status.progressHidden && !uiState.value.status.progressDisabled
                        && uiState.value.status.duration > 0L && uiState.value.status.position >= 0L) {
                    val progressModifier = d_2.fillMaxWidth(base)
                    // The fraction is position divided by duration as a float; position 30000 and
                    // duration 120000 give 0.25, and the guard above rules out a zero divisor.
                    h5_2.b(uiState.value.status.position.toFloat() / uiState.value.status.duration, 0, 48, 16,
                            progressColor, trackColor, composer, progressModifier)
                }
                // Closes only the progress bar group; the column node stays open to receive the
                // row.
                composerImpl.end(false)
                val fullWidth = d_2.fillMaxWidth(base)
                // One value sets the row height and the side of both the artwork and the control
                // box, so both span the full bar height.
                val barHeight = 64f
                val rowModifier = d_2.height(fullWidth, barHeight)
                val verticalAlignment = eh.i_2.R
                val rowPolicy = c1_2.rowMeasurePolicy(o_2.a, verticalAlignment, composer, 48)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val materializedRow = jm.b_2.materializeModifier(composer, rowModifier)
                if (!validApplier) {
                    sb.a.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                sb.a.set(composer, rowPolicy, setMeasurePolicy)
                sb.a.set(composer, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    l0.i_2.y(rowHash, composerImpl, rowHash, setHash)
                }
                sb.a.set(composer, materializedRow, setModifier)
                val rowScope = RowScopeInstance
                val artworkModifier = d_2.size(base, barHeight)
                // The media artwork comes first in the row, inside the 64 by 64 modifier.
                kotlin.jvm.internal.k_2.a(uiState.value.status.media.artwork, null, artworkModifier, null, null, null,
                        p_2.x, 0.0f, null, 0, composer, 1573296, 952)
                val spacerBase = d_2.c(base)
                val spacing = 12f
                androidx.compose.foundation.layout.a.Spacer(d_2.width(spacerBase, spacing), composer)
                // Weight 1 gives the text column all the width left over; in a 360-wide bar that
                // is 360 − 64 − 12 − 12 − 64 = 208.
                val textColumnModifier = f1_2.weight(rowScope, d_2.c(base), 1.0f)
                val textColumnPolicy = a0_2.columnMeasurePolicy(o_2.e, startAlignment, composer, 6)
                val textColumnHash = composerImpl.compoundKeyHash
                val textColumnLocals = composerImpl.currentCompositionLocalMap
                val materializedTextColumn = jm.b_2.materializeModifier(composer, textColumnModifier)
                if (!validApplier) {
                    sb.a.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                sb.a.set(composer, textColumnPolicy, setMeasurePolicy)
                sb.a.set(composer, textColumnLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnHash) {
                    l0.i_2.y(textColumnHash, composerImpl, textColumnHash, setHash)
                }
                sb.a.set(composer, materializedTextColumn, setModifier)
                // The title is the first entry of the text column; the playback-state content
                // below it reads the same uiState.
                t9_2.b(uiState.value.status.media.title, null, 0L, kotlin.jvm.internal.k_2.W0(16), null, null, null,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822)
                val state = uiState
                // The value from e_2.l2 is provided to n0.g1_2.a only inside this
                // PlaybackStateContent, not to the title or the control.
                f_2.CompositionLocalProvider(n0.g1_2.a.provides(e_2.l2(composer, 0)),
                        c_2.rememberComposableLambda(470252992, PlaybackStateContent(state, 5), composer), composer, 56)
                // Closes the text column node, so the second spacer and the box are added to the
                // row.
                composerImpl.end(true)
                androidx.compose.foundation.layout.a.Spacer(d_2.width(d_2.c(base), spacing), composer)
                // Padding of 16 on each side of a 64 box leaves 32 by 32 for the control or the
                // spinner.
                val boxModifier = androidx.compose.foundation.layout.a.padding(d_2.size(base, barHeight), 16f)
                val boxPolicy = s_2.maybeCachedBoxMeasurePolicy(eh.i_2.x, false)
                val boxHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val materializedBox = jm.b_2.materializeModifier(composer, boxModifier)
                if (!validApplier) {
                    sb.a.invalidApplier()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                sb.a.set(composer, boxPolicy, setMeasurePolicy)
                sb.a.set(composer, boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                    l0.i_2.y(boxHash, composerImpl, boxHash, setHash)
                }
                sb.a.set(composer, materializedBox, setModifier)
                // While loading or buffering a spinner replaces the play control.
                if (state.value.status.playbackState != PlaybackState.LOADING
                        && state.value.status.playbackState != PlaybackState.BUFFERING) {
                    // Each branch has its own replace group key, so switching between control and
                    // spinner replaces one group rather than reusing the other's slots.
                    composerImpl.startReplaceGroup(-1030982623)
                    // The control receives ScopedAction kind 13, built from scope and delegate,
                    // and PlaybackStateContent kind 6 as its content.
                    w3_2.a(ScopedAction(13, scope, delegate), null, false, null,
                            c_2.rememberComposableLambda(1759388112, PlaybackStateContent(state, 6), composer),
                            composer, 24576, 14)
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(-1031245534)
                    // The spinner is drawn in indicatorColor, which AnimatedPlayerContent fills
                    // from its contentColor.
                    h5_2.a(2, 0, 384, 25, indicatorColor, 0L, composer, null)
                    composerImpl.end(false)
                }
                // These three ends close the box, the row and the outer column in that order;
                // dropping or reordering one unbalances the composer's node nesting.
                composerImpl.end(true)
                composerImpl.end(true)
                composerImpl.end(true)
            }
            else -> {
                // Same skip check as kind 0.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Forcing left-to-right keeps the artwork at the start and the control at the end
                // even in right-to-left locales; the inner instance gets every captured argument,
                // with kind 0.
                f_2.CompositionLocalProvider(z1_2.LocalLayoutDirection.provides(LayoutDirection.Ltr),
                        c_2.rememberComposableLambda(-496347856,
                                MediaRouteDialogContent(onClick, context, delegate, progressColor, trackColor, uiState,
                                        indicatorColor, scope, 0), composer),
                        composer, 56)
            }
        }
    }
}
