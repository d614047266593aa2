/*
 * Content lambda for a login button, called with a scope, a composer and a change mask. It draws
 * one of two things, chosen by the loading flag given at construction. When loading is true, it
 * calls h5_2.a with a modifier from d_2.n with 24 and with e() from z0_2.s(...). Otherwise it
 * shows the R.string.login text. Mode 0 and any other mode draw the same content and differ only
 * in the constants passed to Y.
 */
package app.auth.otp

import app.ui.compose.f1_2
import g2.z0_2
import h1.Modifier
import app.ui.screens.h5_2
import app.ui.screens.t9_2
import n2.h0_2
import s2.d0_2
import tv.app1001.android.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class LoginButtonContent(
    private val loading: Boolean,
    private val mode: Int,
) : (f1_2, Composer, Int) -> Unit {

    override fun invoke(scope: f1_2, composer: Composer, changed: Int) {
        val modifierCompanion = h1.k_2.b
        when (mode) {
            0 -> {
                // When the change mask ANDed with 0x51 equals 16 and D() returns true, S() is
                // called and nothing is drawn in this pass; any other mask value falls through to
                // drawing.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Each branch calls Y with its own constant before drawing and s(false) after;
                // keep that pairing, and keep the constants distinct, when editing a branch.
                if (loading) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(1525145289)
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 24)
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composerImpl).e(), 0L, composerImpl, modifier)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(1525364738)
                    // The text style starts from property k of z0_2.A(composerImpl) and goes
                    // through h0_2.a with 18 and d0_2.e; the other arguments stay at zero or null.
                    val baseStyle = z0_2.A(composerImpl).k
                    val textStyle = h0_2.a(0, 16777209, 0L, kotlin.jvm.internal.k_2.W0(18), 0L, 0L, null, baseStyle, null,
                            d0_2.e, null)
                    t9_2.b(y6.c_2.b(R.string.login, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, textStyle, composerImpl, 0, 0, 65534)
                    composerImpl.s(false)
                }
            }
            else -> {
                // Same skip check as mode 0.
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                if (loading) {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(-1462298826)
                    val modifier: Modifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 24)
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composerImpl).e(), 0L, composerImpl, modifier)
                    composerImpl.s(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(-1462078974)
                    val baseStyle = z0_2.A(composerImpl).k
                    val textStyle = h0_2.a(0, 16777209, 0L, kotlin.jvm.internal.k_2.W0(18), 0L, 0L, null, baseStyle, null,
                            d0_2.e, null)
                    t9_2.b(y6.c_2.b(R.string.login, composerImpl, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, textStyle, composerImpl, 0, 0, 65534)
                    composerImpl.s(false)
                }
            }
        }
    }
}
