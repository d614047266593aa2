/*
 * Provides shared Function2 instances, picked by caseIndex, that either draw a close icon, call
 * another composable with fixed arguments, draw a painter, or build a span object. The untyped
 * invoke routes caseIndex 0 through 9 to the typed invoke with a Composer and an Int, sends 10 to
 * the painter drawing, and sends anything higher to the span branch. The typed invoke first runs
 * the same early-return test in every case and then makes one call. The companion instances are
 * created once and shared, and none holds state beyond its caseIndex.
 */
package app.subscription.ui2

import g2.z0_2
import app.ui.screens.z3_2
import tv.app1001.android.R
import androidx.compose.runtime.Composer

class DialogIconLambda(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any> {

    companion object {
        @JvmField
        val closeIconDefault = DialogIconLambda(0)

        @JvmField
        val closeIconNamed = DialogIconLambda(1)

        @JvmField
        val closeIconEmpty = DialogIconLambda(2)

        @JvmField
        val closeIconCentered = DialogIconLambda(4)

        @JvmField
        val closeIconSmall = DialogIconLambda(6)

        @JvmField
        val closeIconWide = DialogIconLambda(8)

        /**
         * caseIndex 10 lies outside 0..9, so this instance takes the painter-drawing branch of the
         * untyped invoke and never reaches the typed invoke.
         */
        @JvmField
        val closeIconLarge = DialogIconLambda(10)

        /**
         * caseIndex 11 falls to the else branch, which returns a span object rather than Unit.
         */
        @JvmField
        val closeIconLabeled = DialogIconLambda(11)
    }

    override fun invoke(o: Any?, o2: Any?): Any {
        when (caseIndex) {
            in 0..9 -> {
                // These casts throw if o is not a Composer or o2 is not a Number. The Int is
                // passed on as the i that each case tests against 0xb.
                invoke(o as Composer, (o2 as Number).toInt())
                return Unit
            }

            10 -> {
                // Draws the painter held by the info object into the draw scope
                val drawScope = o as q1.f_2
                val info = o2 as am.d_2
                // drawScope.d() supplies the second argument, and info.b and info.c supply the
                // last two, so every value used comes from the scope and the info object.
                info.a_2.draw_x_KDEd0(drawScope, drawScope.d(), info.b, info.c)
                return Unit
            }

            else -> {
                // Every grid item spans a single cell
                o as c0.q_2
                (o2 as Number).toInt()
                // o and o2 are cast only to check their types. The span is built from the constant
                // 1, whatever they hold.
                val span = qg.i0_2.L(1)
                return c0.d_2(span)
            }
        }
    }

    fun invoke(composer: Composer, i: Int) {
        // Read once and shared by the cases that size their icon with d_2.n(modifier, 24f).
        val modifier = h1.k_2.b
        when (caseIndex) {
            0 -> {
                // i and 0xb keeps bits 0, 1 and 3, so i = 2 or 6 passes and i = 3 or 10 does not.
                // Only when it passes is D() asked, and a true result calls S() and returns before
                // anything is drawn.
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Uses the same 24f size, theme color and flags 440 and 0 as case 2. Only the
                // content description, "Close", differs.
                s0.w_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "Close",
                    androidx.compose.foundation.layout.d_2.n(modifier, 24f),
                    z0_2.s(composer).f(),
                    composer,
                    440,
                    0
                )
            }

            1 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Case 8 makes this exact call. Case 1 uses z3_2.a where case 0 uses s0.w_2.a.
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close_icon",
                    androidx.compose.foundation.layout.d_2.n(modifier, 24f),
                    z0_2.s(composer).f(),
                    composer,
                    440,
                    0
                )
            }

            2 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Has an empty content description and is otherwise identical to case 0.
                s0.w_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "",
                    androidx.compose.foundation.layout.d_2.n(modifier, 24f),
                    z0_2.s(composer).f(),
                    composer,
                    440,
                    0
                )
            }

            3 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Calls the same composable that ConfirmDialogLambda replays, with true as its
                // first argument and two no-op callbacks.
                m5.i_2.Z(true, {}, {}, composer, 438)
            }

            4 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Passes null for the modifier and 56 and 4 as the trailing ints, where the sized
                // cases pass 440 and 0.
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close",
                    null,
                    z0_2.s(composer).f(),
                    composer,
                    56,
                    4
                )
            }

            5 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Cases 5 and 7 both make this call with true, three no-op lambdas and 3510.
                kotlin.jvm.internal.k_2.I(true, {}, {}, {}, composer, 3510)
            }

            6 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Same as case 4, except that 0L replaces the theme color and 12 is the last int.
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close",
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            }

            7 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                kotlin.jvm.internal.k_2.I(true, {}, {}, {}, composer, 3510)
            }

            8 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                z3_2.a(
                    ym.f_2.X1(R.drawable.close, composer, 0),
                    "close_icon",
                    androidx.compose.foundation.layout.d_2.n(modifier, 24f),
                    z0_2.s(composer).f(),
                    composer,
                    440,
                    0
                )
            }

            else -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Reached for caseIndex 9 and any value outside 0..8. It passes true, three no-op
                // lambdas and false.
                aj.g0_2.f0(true, {}, {}, {}, false, composer, 28086)
            }
        }
    }
}
