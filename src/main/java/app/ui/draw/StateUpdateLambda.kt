/*
 * Acts as a one-argument callback over a DrawingState, chosen by kind: kind 0 sets dirty and calls
 * onInvalidate, and any other kind draws state.root with the state's scaleX and scaleY; both
 * return the same unit value.
 */
package app.ui.draw

import jg.k_2
import kotlin.jvm.internal.m_2
import q1.f_2

class StateUpdateLambda(
    val state: DrawingState,
    val kind: Int,
) : m_2(1), k_2 {

    override fun invoke(value: Any?): Any? {
        val unit = wf.a0_2.a

        when (kind) {
            0 -> {
                val node = value as InvalidatedNode
                val target = this@StateUpdateLambda.state

                target.dirty = true
                target.onInvalidate.invoke()
                return unit
            }
            else -> {
                val observer = value as f_2
                val target = this@StateUpdateLambda.state
                val root = target.root
                val scaleX = target.scaleX
                val scaleY = target.scaleY
                val drawContext = observer.i0()
                val savedSize = drawContext.e()
                drawContext.a().l()
                // The finally block makes the call with savedSize run even when root.draw throws.
                try {
                    drawContext.a.c(scaleX, scaleY, 0L)
                    root.draw(observer)
                } finally {
                    l0.i_2.A(drawContext, savedSize)
                }
                return unit
            }
        }
    }
}
