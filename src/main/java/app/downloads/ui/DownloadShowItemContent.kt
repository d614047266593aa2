/*
 * Composes one row for a downloaded show: an outer row node with a thumbnail box, a title column
 * and an arrow box, each followed by an a.f call. Every node repeats one sequence. A policy value,
 * the compound key hash and the composition locals are read, and the modifier is materialized. The
 * node is then started and created or reused, and policy, locals, key hash and modifier are handed
 * on through sb.a.K1 and l0.i_2.y. The factory and the four f2.f_2 values are shared by all four
 * nodes, and each startReusableNode has one later s(true).
 */
package app.downloads.ui

import app.ui.compose.a0_2
import app.ui.compose.c1_2
import app.ui.compose.f1_2
import app.ui.compose.g1_2
import app.ui.compose.s_2
import app1001.common.domain.model.download.DownloadItemShow
import common.DownloadShowLambda
import core.AppContainer
import g2.z0_2
import app.ui.screens.t9_2
import app.ui.screens.z3_2
import tv.app1001.android.R
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Row for a downloaded show: thumbnail, title with subtitle, and a trailing arrow.
 */
class DownloadShowItemContent(
    val padding: Float,
    val show: DownloadItemShow,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The cast runs only when the masked value is 2, e.g. changed 2 or 6. For any other value
        // the whole row is emitted without asking whether the composer is skipping.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = h1.k_2.b
            val rowModifier = androidx.compose.foundation.layout.d_2.f(companion)
            val rowPolicy = c1_2.a(a0.o_2.a, eh.i_2.Q, composer, 0)
            // From here on the composer must be a ComposerImpl; any other Composer makes this cast
            // throw ClassCastException.
            val composerImpl = composer as ComposerImpl
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowMaterialized = AppContainer.materializeModifier(composer, rowModifier)
            val factory = f2.f_2.b
            // Computed once and reused by the checks for the three child nodes. A failed check
            // calls sb.a.d1() and throws before that node starts.
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                sb.a.d1()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // First composition creates the node from the shared factory; recomposition reuses the
            // existing node in that position.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = f2.f_2.f
            sb.a.K1(composer, rowPolicy, setMeasurePolicy)
            val setLocals = f2.f_2.e
            sb.a.K1(composer, rowLocals, setLocals)
            val setKeyHash = f2.f_2.i
            // The key hash is passed on only when inserting or when the remembered value differs
            // from it. The same test repeats for every node.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                l0.i_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier = f2.f_2.c
            sb.a.K1(composer, rowMaterialized, setModifier)
            val rowScope = g1_2.a

            // Thumbnail
            val boxModifier = androidx.compose.foundation.layout.d_2.n(companion, padding)
            // The thumbnail box and the arrow box share this alignment and an s_2.e policy built
            // with false.
            val alignment = eh.i_2.x
            val boxPolicy = s_2.e(alignment, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxMaterialized = AppContainer.materializeModifier(composer, boxModifier)
            if (!hasApplier) {
                sb.a.d1()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            sb.a.K1(composer, boxPolicy, setMeasurePolicy)
            sb.a.K1(composer, boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                l0.i_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            sb.a.K1(composer, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // One value derived from z0_2.s(composer).d() through t1.b_2 fills three consecutive
            // argument positions.
            m5.i_2.e(
                show.imageUrl, null, boxScope.b(),
                t1.b_2(z0_2.s(composer).d()), t1.b_2(z0_2.s(composer).d()), t1.b_2(z0_2.s(composer).d()),
                null, null, 0.0f, null, 0, null, composer, 299056, 0, 4032,
            )
            // Matches the thumbnail box's startReusableNode; the next s(true) matches the column,
            // and the last matches the outer row.
            composerImpl.s(true)
            // The same 12f goes to the a.f calls after each child and to the column's modifier, so
            // changing it changes all four places.
            val spacing = 12f
            androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.r(companion, spacing), composer)

            // Title and subtitle
            val columnModifier = rowScope.b(
                androidx.compose.foundation.layout.a.r(f1_2.a(rowScope, companion, 1.0f), spacing, 0.0f, 2),
                eh.i_2.R,
            )
            // The column alone uses an a0_2.a policy and a modifier built through rowScope with
            // f1_2.a and 1.0f.
            val columnPolicy = a0_2.a(a0.o_2.c, eh.i_2.T, composer, 0)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = AppContainer.materializeModifier(composer, columnModifier)
            if (!hasApplier) {
                sb.a.d1()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            sb.a.K1(composer, columnPolicy, setMeasurePolicy)
            sb.a.K1(composer, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                l0.i_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            sb.a.K1(composer, columnMaterialized, setModifier)
            // show.title is passed unchanged with z0_2.A(composer).i, where DownloadItemDetails
            // passes the j member.
            t9_2.b(
                show.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z0_2.A(composer).i, composer, 0, 0, 65534,
            )
            // The subtitle content is a DownloadShowLambda built from the same show and 21.
            // d1.c_2.c wraps it with a fixed integer key before ym.f_2.i receives it.
            ym.f_2.i(
                n0.g1_2.a.c(ag.e_2.p2(composer, 0)),
                d1.c_2.c(-394845766, DownloadShowLambda(show, 21), composer),
                composer,
                56,
            )
            // Matches the column's startReusableNode, after the title and ym.f_2.i calls.
            composerImpl.s(true)
            androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.r(companion, spacing), composer)

            // Trailing arrow
            val arrowBoxModifier = androidx.compose.foundation.layout.d_2.c(companion)
            val arrowBoxPolicy = s_2.e(alignment, false)
            val arrowKeyHash = composerImpl.compoundKeyHash
            val arrowLocals = composerImpl.currentCompositionLocalMap
            val arrowMaterialized = AppContainer.materializeModifier(composer, arrowBoxModifier)
            if (!hasApplier) {
                sb.a.d1()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            sb.a.K1(composer, arrowBoxPolicy, setMeasurePolicy)
            sb.a.K1(composer, arrowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != arrowKeyHash) {
                l0.i_2.y(arrowKeyHash, composerImpl, arrowKeyHash, setKeyHash)
            }
            sb.a.K1(composer, arrowMaterialized, setModifier)
            // The icon modifier starts from boxScope.a with eh.i_2.L and then goes through d_2.n
            // with 32f, the same d_2.n that receives padding for the thumbnail.
            val iconModifier = androidx.compose.foundation.layout.d_2.n(boxScope.a(companion, eh.i_2.L), 32f)
            z3_2.a(ym.f_2.X1(R.drawable.arrow_right, composer, 0), null, iconModifier, 0L, composer, 56, 8)
            // Matches the arrow box's startReusableNode.
            composerImpl.s(true)
            androidx.compose.foundation.layout.a.f(androidx.compose.foundation.layout.d_2.r(companion, spacing), composer)
            // The last of the four s(true) calls, paired with the outer row's startReusableNode.
            composerImpl.s(true)
        }
    }
}
