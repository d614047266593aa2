/*
 * Fills an anchor map builder with a closed and an open position: kind 5 keys them by
 * n0.w2_2.Closed and Open, and any other kind keys them by false and true, each mapped to the
 * float given at construction.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class AnchorMapLambda(val kind: Int, val closedValue: Float, val openValue: Float) : Lambda<Unit>(1), (Any?) -> Unit {

    fun addAnchors(anchorMapBuilder: n0.e2_2) {
        when (kind) {
            5 -> {
                anchorMapBuilder.a.put(n0.w2_2.Closed, closedValue)
                anchorMapBuilder.a.put(n0.w2_2.Open, openValue)
            }
            else -> {
                anchorMapBuilder.a.put(false, closedValue)
                anchorMapBuilder.a.put(true, openValue)
            }
        }
    }

    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                a0.a.x(any)
                invoke(null as g2.m2_2?)
                throw NullPointerException()
            }
            // Any argument that isn't an n0.e2_2 fails here with ClassCastException.
            5 -> {
                addAnchors(any as n0.e2_2)
            }
            else -> {
                addAnchors(any as n0.e2_2)
            }
        }
    }

    // Always fails, whatever the kind.
    fun invoke(info: g2.m2_2?) {
        throw NullPointerException()
    }
}
