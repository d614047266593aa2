/*
 * Content lambda for two parts of the OTP screen, both driven by one OtpValidationState. Variant 0
 * draws an error text and picks its message from state.isPhoneValidated. Any other variant draws
 * the resend area. While state.isOtpRequestLoading is true, h5_2.a is shown in its place.
 * Otherwise a row is emitted by hand through the composer, holding the resendCode text and, when
 * state.startCountDown is true, a countdown child built from StateComposableLambda.
 */
package app.auth.otp

import app.ui.compose.c1_2
import d0.m0_2
import g2.z0_2
import g2.z1_2
import h1.Modifier
import app.ui.screens.h5_2
import app.ui.screens.t9_2
import n2.h0_2
import s2.d0_2
import tv.app1001.android.R
import app.otp.OtpValidationState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.ui.compose3.StateComposableLambda

class OtpContentComposables(
    private val state: OtpValidationState,
    private val variant: Int,
) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        val modifierCompanion = h1.k_2.b
        when (variant) {
            0 -> {
                // Error message shown while the error is visible
                val errorMessage = if (state.isPhoneValidated) {
                    // When isPhoneValidated is true the message is unknown_error_description; when
                    // it is false the message is invalidOtp. Each lookup goes through m0_2.n with
                    // its own constant.
                    val composerImpl = composer as ComposerImpl
                    m0_2.n(composerImpl, 1519428393, R.string.unknown_error_description, composerImpl, 0, false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    m0_2.n(composerImpl, 1519549634, R.string.invalidOtp, composerImpl, 0, false)
                }
                // The error text uses AppColors.errorTextColor with size argument 14. Unlike the
                // resend label, it does not start from the theme style.
                val textStyle = h0_2(app.systemui.AppColors.errorTextColor, kotlin.jvm.internal.k_2.W0(14), null, 0L, 0, 0, 0L, 16777212)
                t9_2.b(errorMessage, modifierCompanion, 0L, 0L, null, null, null, 0L, null, y2.i_2(3), 0L, 0, false, 0, 0, null, textStyle,
                        composer, 48, 0, 65020)
            }
            else -> {
                // Same skip rule as elsewhere: a masked value of 16 with D() true calls S() and
                // returns without drawing.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // While an OTP request is loading, h5_2.a replaces the whole row. It passes c()
                // from z0_2.s rather than the e() used on the login button.
                if (state.isOtpRequestLoading) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(-1791052519)
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 24)
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composerImpl).c(), 0L, composerImpl, modifier)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(-1790780370)
                    // Row holding the resend label and, when counting down, the timer
                    val measurePolicy = c1_2.a(a0.o_2.e, eh.i_2.R, composerImpl, 54)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized: Modifier = jm.b_2.T(composerImpl, modifierCompanion)
                    val factory = f2.f_2.b
                    // If the composer's a_2 is not a v0.e_2, sb.a.d1() is called and a
                    // NullPointerException is thrown, so the row below is never emitted.
                    if (composerImpl.a_2 !is v0.e_2) {
                        sb.a.d1()
                        throw NullPointerException()
                    }
                    composerImpl.c0()
                    // When O is true, m is called with the factory from f2.f_2.b; otherwise l0()
                    // is called instead.
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.l0()
                    }
                    // K1 receives the measure policy, then the local map, and, after the key hash
                    // step, the modifier, each paired with its own f2.f_2 field.
                    sb.a.K1(composerImpl, measurePolicy, f2.f_2.f)
                    sb.a.K1(composerImpl, localMap, f2.f_2.e)
                    val setCompositeKeyHash = f2.f_2.i
                    // The key hash is passed on only when O is true or N() differs from the hash
                    // read from P above.
                    if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                        l0.i_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    sb.a.K1(composerImpl, materialized, f2.f_2.c)
                    val baseStyle = z0_2.A(composerImpl).k
                    val textStyle = h0_2.a(0, 16777209, 0L, kotlin.jvm.internal.k_2.W0(16), 0L, 0L, null, baseStyle, null,
                            d0_2.e, null)
                    t9_2.b(y6.c_2.b(R.string.resendCode, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, textStyle, composerImpl, 0, 0, 65534)
                    composerImpl.Y(2053739693)
                    // The countdown is added only when startCountDown is true. It gets the Ltr
                    // value from a3.k_2 and StateComposableLambda(state, 24), wrapped by d1.c_2.c.
                    if (state.startCountDown) {
                        ym.f_2.i(z1_2.l.c(a3.k_2.Ltr), d1.c_2.c(1266090049, StateComposableLambda(state, 24), composerImpl),
                                composerImpl, 56)
                    }
                    // The three closing calls match, innermost first, Y(2053739693), the start
                    // made by c0(), and Y(-1790780370); keep this order when adding children to
                    // the row.
                    composerImpl.s(false)
                    composerImpl.s(true)
                    composerImpl.s(false)
                }
            }
        }
    }
}
