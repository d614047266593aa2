/*
 * Lays out a titled column with an image, a description text, a primary button that runs onGetOsn
 * and a cancel button that runs onCancel. As in InfoPopupContent, a non-zero caseIndex draws the
 * outer container and passes a fresh caseIndex 0 instance as its content. caseIndex 0 emits a
 * column whose first child is a row holding the title. All text comes from string resources rather
 * than from the constructor, and allowCancel is forwarded only as the primary button's third
 * argument.
 */
package app.subscription.ui2

import app.ui.compose.c1_2
import g2.z0_2
import androidx.compose.ui.Modifier
import app.ui.screens.t9_2
import tv.app1001.android.R
import androidx.compose.runtime.Composer

class OsnActivationDialogContent(
    @JvmField val allowCancel: Boolean,
    @JvmField val onGetOsn: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val caseIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        val modifierCompanion = h1.k_2.b
        when (caseIndex) {
            0 -> {
                // This is the same early-return test as elsewhere: i and 0xb must equal 2, e.g. i
                // = 6, before D() is asked, and a true answer calls S() and returns.
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Column holding the title row, image, description and both buttons
                val columnModifier: Modifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                    20f
                )
                val columnAlignment = eh.i_2.U
                val columnArrangement = a0.o_2.g(18f)
                val allowCancel = this.allowCancel
                val onGetOsn = this.onGetOsn
                val onCancel = this.onCancel
                // The column spacing is a0.o_2.g(18f) as in InfoPopupContent, but the outer
                // padding here is 20f instead of 25f.
                val columnPolicy = a0.a0_2.a(columnArrangement, columnAlignment, composer, 54)
                val composerImpl = composer as v0.o_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized: Modifier = jm.b_2.T(composer, columnModifier)
                val nodeFactory = f2.f_2.b
                // Computed once and reused for the row. If it is false, sb.a.d1() runs before each
                // node is started.
                val hasUiApplier = composerImpl.a_2 is v0.e_2
                if (!hasUiApplier) {
                    sb.a.d1()
                }
                composerImpl.c0()
                // Exactly one of m(nodeFactory) or l0() runs, chosen by composerImpl.O, before the
                // measure policy, locals, key hash and modifier are set in that order.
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
                // l0.i_2.y runs when O is true or when N() no longer equals columnKeyHash.
                // Otherwise the stored value is left as is.
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    l0.i_2.y(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = f2.f_2.c
                sb.a.K1(composer, columnMaterialized, setModifier)

                // Row with the title text
                val rowModifier: Modifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                // This row uses a0.o_2.a and eh.i_2.Q with 0 as its last argument, unlike the 54
                // passed for the column.
                val rowPolicy = c1_2.a(a0.o_2.a, eh.i_2.Q, composer, 0)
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
                // The title is read from a string resource at size 18 with weight s2.d0_2.y and
                // y2.i_2(3), where InfoPopupContent uses y2.i_2(5).
                val title = y6.c_2.b(R.string.unlockOsnAccess, composer, 0)
                val titleSize = kotlin.jvm.internal.k_2.W0(18)
                val titleWeight = s2.d0_2.y
                t9_2.b(
                    title,
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                    0L,
                    titleSize,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    y2.i_2(3),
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
                // This s(true) matches the row's c0, so the image, description and both buttons
                // below are emitted after the row is done.
                composerImpl.s(true)

                // The image painter comes from R.drawable.osn_app_image, with null as the second
                // argument and defaults marked by the last int 124.
                androidx.compose.foundation.a.c(
                    ym.f_2.X1(R.drawable.osn_app_image, composer, 0),
                    null,
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    124
                )
                val descriptionModifier: Modifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                // The description passes only text and a modifier. Its ints 48 and 131068 reflect
                // that the rest of the arguments are left as null or zero.
                t9_2.b(
                    y6.c_2.b(R.string.osnDialogDescription, composer, 0),
                    descriptionModifier,
                    0L,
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
                    composer,
                    48,
                    0,
                    131068
                )
                // allowCancel is the third argument and onGetOsn the callback. The string before
                // the label is a fixed identifier for this button.
                ag.e_2.O(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                    false,
                    allowCancel,
                    false,
                    false,
                    0L,
                    0L,
                    "osn_activation_dialog_get_osn",
                    y6.c_2.b(R.string.getOsn, composer, 0),
                    onGetOsn,
                    composer,
                    12582918,
                    122
                )
                val cancelModifier: Modifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion)
                // The cancel button always gets false for all three boolean arguments, so
                // allowCancel has no effect on it.
                aj.g0_2.I(
                    y6.c_2.b(R.string.cancel, composer, 0),
                    onCancel,
                    "osn_activation_dialog_cancel",
                    cancelModifier,
                    false,
                    false,
                    false,
                    composer,
                    3456,
                    112
                )
                // This second s(true) matches the column's c0, closing the two nested nodes in
                // reverse order of opening.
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
                // Wraps a new caseIndex 0 instance under the fixed key 287247160 with
                // h0.g_2.a(20f) and the theme's e() color. Unlike InfoPopupContent, no padding is
                // added to this outer modifier.
                ym.f_2.f(
                    androidx.compose.foundation.layout.d_2.f(modifierCompanion),
                    h0.g_2.a(20f),
                    z0_2.s(composer).e(),
                    null,
                    0.0f,
                    d1.c_2.c(287247160, OsnActivationDialogContent(allowCancel, onGetOsn, onCancel, 0), composer),
                    composer,
                    1572870,
                    56
                )
            }
        }
    }
}
