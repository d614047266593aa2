/*
 * Builds the player's top layer in three nested steps selected by variant. Variant 2, made by the
 * secondary constructor, passes the current displayMode to m5.i_2.e0 with a variant 1 child.
 * Variant 1 passes a LayoutDirection.Ltr value from g2.z1_2.l.c with a variant 0 child. Variant 0
 * emits one node filling its space and places PlayerInfoBar, AudioStateIndicator and
 * PlayerControlsBar inside it. All three share the same eventListener, state, activity and
 * volumeState.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection
import app1001.common.player.AudioState
import app.category.ui.StateChangeCallback
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KFunction
import mobile.feature.player.brightcove.PlayerActivity

class PlayerTopBarContent(
    val eventListener: KFunction<*>,
    val state: v0.l3_2<*>,
    val activity: PlayerActivity,
    val volumeState: v0.l3_2<*>,
    val variant: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Arguments arrive as state then forwarder but are stored with the forwarder first as
     * eventListener, and variant is always 2.
     */
    constructor(state: v0.i1_2<*>, eventForwarder: PlayerEventForwarder, activity: PlayerActivity, volumeState: v0.i1_2<*>) : this(eventForwarder, state, activity, volumeState, 2)

    override fun invoke(composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // Same 0xb mask check as the other branches: with i = 2 or 6 and D() true, S()
                // runs and the body returns.
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                val modifierCompanion = h1.k_2.b
                val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                val rememberBoxMeasurePolicy = a0.s_2.e(eh.i_2.x, false)
                val composerImpl = composer as v0.o_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val modifier = jm.b_2.T(composer, fillMaxSize)
                val nodeFactory = f2.f_2.b
                // If a_2 is not a v0.e_2, sb.a.d1() runs and a NullPointerException is thrown, so
                // nothing below executes.
                if (composerImpl.a_2 !is v0.e_2) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) composerImpl.m(nodeFactory) else composerImpl.l0()
                sb.a.K1(composer, rememberBoxMeasurePolicy, f2.f_2.f)
                sb.a.K1(composer, localMap, f2.f_2.e)
                val setCompositeKeyHash = f2.f_2.i
                // l0.i_2.y is called only when O is true or N() differs from compositeKeyHash.
                if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                    l0.i_2.y(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                sb.a.K1(composer, modifier, f2.f_2.c)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // Each child gets its own modifier from boxScope.a with a different eh.i_2 value:
                // P for the info bar, L for the audio indicator, N for the controls bar.
                val modifier1 = boxScope.a(modifierCompanion, eh.i_2.P)
                val value = state.value as PlayerState
                PlayerInfoBar(64, 0, composer, modifier1, PlayerCallback(activity, 1), value)
                AudioStateIndicator(volumeState.value as AudioState, state.value as PlayerState, boxScope.a(modifierCompanion, eh.i_2.L), composer, 64, 0)
                val modifier2 = boxScope.a(modifierCompanion, eh.i_2.N)
                val value1 = state.value as PlayerState
                val playerActions = PlayerActions(activity, 3)
                composerImpl.Y(390407662)
                // Kotlin's or does not short-circuit, so both g calls run every time; the callback
                // is rebuilt when either returns true or N() yields qh.i0_2.x, then stored via i0.
                val changed = composerImpl.g(eventListener) or composerImpl.g(state)
                var onStateChange = composerImpl.N()
                if (changed || onStateChange == qh.i0_2.x) {
                    onStateChange = StateChangeCallback(eventListener, state, 2)
                    composerImpl.i0(onStateChange)
                }
                // The stored value is cast to a no-argument action before it reaches
                // PlayerControlsBar.
                val stateChangeAction = onStateChange as () -> Unit
                composerImpl.s(false)
                PlayerControlsBar(modifier2, value1, playerActions, stateChangeAction, composer, 64, 0)
                composerImpl.s(true)
            }
            1 -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                ym.f_2.i(g2.z1_2.l.c(LayoutDirection.Ltr), d1.c_2.c(-207654681, PlayerTopBarContent(eventListener, state, activity, volumeState, 0), composer), composer, 56)
            }
            else -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                m5.i_2.e0((state.value as PlayerState).displayMode, d1.c_2.c(-798454361, PlayerTopBarContent(eventListener, state, activity, volumeState, 1), composer), composer, 48)
            }
        }
    }
}
