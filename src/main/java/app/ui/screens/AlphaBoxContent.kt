/*
 * Wraps content in one layout node whose modifier is the incoming Modifier with alpha applied.
 * invoke reads the change flags, emits the node's measure policy, locals, key hash and modifier
 * through K1, then calls e9_2.b with the value visibilityState returns for visible, together with
 * content, and ends with s(true).
 */
package app.ui.screens

import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class AlphaBoxContent(
    @JvmField val alpha: Float,
    @JvmField val visibilityState: r8_2,
    @JvmField val visible: Boolean,
    @JvmField val content: Function2<*, *, *>
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val i = (p3 as Number).toInt()
        // Bits 6 carry the modifier's change state; when the caller left them clear, g(modifier)
        // supplies 4 (true) or 2 (false). Example: i = 0x10 with g false gives 0x12, the only
        // masked value that hands the choice to D().
        val flags = if ((i and 0x6) == 0) {
            val changed = (composer as v0.o_2).g(modifier)
            i or (if (changed) 0x4 else 0x2)
        } else i

        if ((flags and 0x13) == 0x12 && (composer as v0.o_2).D()) {
            (composer as v0.o_2).S()
        } else {
            val modifier1 = androidx.compose.ui.draw.a.a(modifier, alpha)

            // Box layout node around the content
            val alignment = eh.i_2.x
            val propagate = false
            val edge = a0.s_2.e(alignment, propagate)
            val composerImpl = composer as v0.o_2
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.n()
            val modifierRaw = jm.b_2.T(composer, modifier1)
            val nodeConstructor = f2.f_2.b
            if (composerImpl.a_2 !is v0.e_2) {
                sb.a.d1()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.m(nodeConstructor)
            } else {
                composerImpl.l0()
            }
            sb.a.K1(composer, edge, f2.f_2.f)
            sb.a.K1(composer, localMap, f2.f_2.e)
            val setCompositeKeyHash = f2.f_2.i
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                l0.i_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            sb.a.K1(composer, modifierRaw, f2.f_2.c)

            e9_2.b(
                (visibilityState.c(visible, composer).getValue() as o1.v_2).a_2,
                g2.z0_2.A(composer).g,
                null,
                content,
                composer, 0, 4
            )
            // Matches the c0 call above; e9_2.b has to stay before this line so its output is
            // emitted within this node.
            composerImpl.s(true)
        }
    }
}
