/*
 * A one-argument function whose behaviour is chosen by kind. Kind 0 fills a TrackingEvent as a
 * screen view carrying the title and type. Kind 1 sends such an event through the application's
 * AnalyticsHub. Every other kind passes title and type to an o_2 argument in a fixed sequence of
 * calls.
 */
package app.analytics2

import di.AppContainer
import kotlin.jvm.internal.Lambda
import ph.i_2
import ph.o_2
import app.ui2.w1_2

class ScreenEventBlock(private val title: String, private val type: String, private val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(block: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = AppContainer.analytics()
                // The copy with kind 0 serves as the event builder, so track runs its kind 0
                // branch on a fresh TrackingEvent. That event gets the non-empty name screen.view,
                // which each tracker then receives.
                @Suppress("UNCHECKED_CAST")
                (scope as AnalyticsHub).track(
                    ScreenEventBlock(
                        title = title,
                        type = type,
                        kind = 0
                    ) as TrackingEvent.() -> Unit
                )
                // Only kind 1 returns this value instead of Unit.
                return w1_2(4)
            }

            2 -> {
                // The argument must be a non-null o_2: null fails at the !! and any other type
                // fails the cast.
                val o = block as o_2?
                configure(o!!)
            }

            3 -> {
                val o3 = block as o_2?
                o3!!.a(title, i_2.b)
                o3!!.a(type, i_2.b, i_2.b, i_2.b)
                o3!!.c(title, i_2.b);
            }

            4 -> {
                val o4 = block as o_2?
                o4!!.a(title, i_2.b)
                o4!!.a(
                    type,
                    i_2.b,
                    i_2.b,
                    i_2.c,
                    i_2.a
                )
                o4!!.c(title, i_2.a)

            }

            5 -> {
                val o5 = block as o_2?
                o5!!.a(title, i_2.b)
                o5!!.a(title, i_2.c)
                o5!!.a(type, i_2.b, i_2.c, i_2.c, i_2.a)
                o5!!.c(title, i_2.a)
            }

            6 -> {
                val o6 = block as o_2?
                o6!!.a(title, i_2.c)
                o6!!.c(type, i_2.b, i_2.c)
            }

            0 -> {
                // Kind 0 expects the TrackingEvent it is applied to, and replaces any name already
                // set on it.
                val event = block as TrackingEvent?
                event!!.name = "screen.view"
                event.put("screenTitle", title)
                event.put("screenType", type)
            }

            else -> {
                // Any kind outside 0 to 6, for example 7 or a negative number, lands here.
                val o0 = block as o_2?
                o0!!.a(title, i_2.a)
                o0!!.c(type, i_2.b, i_2.c)
            }
        }
        return Unit
    }

    /**
     * Kind 2's call sequence, kept in its own method.
     */
    private fun configure(o: o_2) {
        val cfg = o
        cfg.a(title, i_2.b)
        cfg.a(type, i_2.b, i_2.b, i_2.a, i_2.a)
        cfg.c(title, i_2.a)
    }
}
