/*
 * Lays out content built from an InfoPopup: a title row with a close icon, the body text and a
 * confirm button. A caller uses a non-zero caseIndex, which draws the outer container and hands it
 * a new caseIndex 0 instance as its content. That instance emits a column whose first child is a
 * row, followed by the remaining elements. onDismiss is wired to the close icon and onConfirm to
 * the button. Every text comes from the popup's title, body or buttonLabel through toString, so a
 * null popup or null field shows the literal text "null".
 */
package app.subscription.ui2

import app.ui.compose.c1_2
import app1001.common.domain.model.cms.InfoPopup
import g2.z0_2
import androidx.compose.ui.Modifier
import app.ui.screens.t9_2
import app.ui.screens.z3_2
import tv.app1001.android.R
import androidx.compose.runtime.Composer

class InfoPopupContent(
    @JvmField val popup: InfoPopup?,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val modifierCompanion = h1.k_2.b
        // Copied to locals so the close-click lambda built below captures the callback value
        // itself.
        val onDismiss = this.onDismiss
        val popup = this.popup
        when (caseIndex) {
            0 -> {
                // This early-return test works as in the other lambdas here. i = 6 gives 6 and 0xb
                // = 2, so D() is consulted, while i = 7 gives 3 and skips the check.
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Column holding the title row, the body text and the confirm button
                val columnModifier: Modifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                    25f
                )
                val columnAlignment = eh.i_2.U
                val columnArrangement = a0.o_2.g(18f)
                val onConfirm = this.onConfirm
                // Built from the 18f arrangement and eh.i_2.U alignment read above, with 54 as its
                // last argument.
                val columnPolicy = a0.a0_2.a(columnArrangement, columnAlignment, composer, 54)
                val composerImpl = composer as v0.o_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized: Modifier = jm.b_2.T(composer, columnModifier)
                val nodeFactory = f2.f_2.b
                // Computed once and reused for the row, so when it is false sb.a.d1() runs once
                // for the column and once for the row.
                val hasUiApplier = composerImpl.a_2 is v0.e_2
                if (!hasUiApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                // composerImpl.O chooses between m(nodeFactory) and l0(), so exactly one of the
                // two runs before the setters below.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = f2.f_2.f
                sb.a.K1(composer, columnPolicy, setMeasurePolicy)
                val setLocals = f2.f_2.e
                sb.a.K1(composer, columnLocals, setLocals)
                val setKeyHash = f2.f_2.i
                // l0.i_2.y runs when O is true or when the stored N() value differs from
                // columnKeyHash. Otherwise the stored value is kept.
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    l0.i_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = f2.f_2.c
                // The materialized modifier is applied last, after the policy, the locals and the
                // key hash.
                sb.a.K1(composer, columnMaterialized, setModifier)

                // Row with the title and the close icon
                val rowModifier: Modifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                val rowAlignment = eh.i_2.R
                // The row uses the a0.o_2.g property, not the 18f call used for the column, with
                // alignment eh.i_2.R.
                val rowPolicy = c1_2.a(a0.o_2.g, rowAlignment, composer, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized: Modifier = jm.b_2.T(composer, rowModifier)
                if (!hasUiApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, rowPolicy, setMeasurePolicy)
                sb.a.K1(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                    l0.i_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                sb.a.K1(composer, rowMaterialized, setModifier)
                // The title is drawn at size 20 with weight s2.d0_2.e and null as the second
                // argument. Its ints 199680 and 130518 differ from the body's 199728 and 130516 by
                // 48 and 2, which follows the body passing a modifier there.
                t9_2.b(
                    y6.c_2.d(popup?.title.toString(), arrayOf<Any>(), composer),
                    null,
                    0L,
                    kotlin.jvm.internal.k_2.W0(20),
                    null,
                    s2.d0_2.e,
                    null,
                    0L,
                    null,
                    y2.i_2(5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    130518
                )
                val closePainter = ym.f_2.X1(R.drawable.close, composer, 0)
                // The steps between Y and s(false) reuse one stored lambda. A new one is created
                // and stored with i0 only when g(onDismiss) is true or N() returns qh.i0_2.x.
                composerImpl.Y(-1397478353)
                val dismissChanged = composerImpl.g(onDismiss)
                var closeClick = composerImpl.N()
                if (dismissChanged || closeClick === qh.i0_2.x) {
                    closeClick = { onDismiss() }
                    composerImpl.i0(closeClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onCloseClick = closeClick as () -> Unit
                composerImpl.s(false)
                // onCloseClick goes into the icon's modifier, sized with 24f. 0L is passed instead
                // of a theme color, with 56 and 8 as the trailing ints.
                z3_2.a(
                    closePainter,
                    "close",
                    androidx.compose.foundation.layout.d_2.n(
                        androidx.compose.foundation.a.m(modifierCompanion, false, null, onCloseClick, 7),
                        24f
                    ),
                    0L,
                    composer,
                    56,
                    8
                )
                // This s(true) matches the row's c0. The body text and button that follow come
                // after it and before the column's own s(true).
                composerImpl.s(true)

                // The body uses popup?.body the same way the title uses its field, at size 16 with
                // weight s2.d0_2.c and a d_2.f modifier.
                val body = y6.c_2.d(popup?.body.toString(), arrayOf<Any>(), composer)
                val bodySize = kotlin.jvm.internal.k_2.W0(16)
                val bodyWeight = s2.d0_2.c
                t9_2.b(
                    body,
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                    0L,
                    bodySize,
                    null,
                    bodyWeight,
                    null,
                    0L,
                    null,
                    y2.i_2(5),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199728,
                    0,
                    130516
                )
                val buttonModifier: Modifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                // onConfirm is passed straight to aj.g0_2.F along with the buttonLabel text, a
                // fixed string identifier and a d_2.f modifier.
                aj.g0_2.F(
                    y6.c_2.d(popup?.buttonLabel.toString(), arrayOf<Any>(), composer),
                    onConfirm,
                    "osn_starzplay_subscribe_dialog_confirm",
                    buttonModifier,
                    false,
                    false,
                    false,
                    0L,
                    composer,
                    3456,
                    240
                )
                // This second s(true) matches the column's c0, so the two c0 calls and the two
                // s(true) calls pair up.
                composerImpl.s(true)
            }

            else -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Wraps a new caseIndex 0 instance as content under the fixed key 1505837166. The
                // container is padded by 25f and given h0.g_2.a(24f) and the theme's e() color.
                ym.f_2.f(
                    androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                        25f
                    ),
                    h0.g_2.a(24f),
                    z0_2.s(composer).e(),
                    null,
                    0.0f,
                    d1.c_2.c(1505837166, InfoPopupContent(popup, onConfirm, onDismiss, 0), composer),
                    composer,
                    1572870,
                    56
                )
            }
        }
    }
}
