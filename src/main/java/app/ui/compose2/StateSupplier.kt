/*
 * A zero-argument supplier that reads one State and converts its value according to kind.
 * Depending on kind, it wraps a function into interval content, calls a stored factory, unwraps a
 * Boolean or a packed Long, maps a search status code, or takes a sublist. Nothing is cached
 * between calls. A kind that does not fit the state's value type fails with ClassCastException.
 */
package app.ui.compose2

import app.animation.ComposeFunctions
import androidx.compose.runtime.State
import theme.AppTheme
import app.navigation.ApplicationStatus
import app1001.common.domain.model.AuthState
import geometry.PackedValue
import grid.GridIntervalContent
import kotlin.jvm.internal.Lambda
import lazylayout.LayoutItemProvider
import material.MaterialFunctions
import playback.PlayerState
import search.SearchState

class StateSupplier(
    val state: State<*>,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> IntervalContent(state.value as Function1<*, *>)
            1 -> GridIntervalContent(state.value as Function1<*, *>)
            // The state holds a factory, and it is called again on every invocation.
            2 -> (state.value as Function0<Any?>).invoke() as LayoutItemProvider
            3 -> invokeAsBoolean()
            // Kinds 4 and 5 take the Long out of the stored PackedValue and wrap it in a new
            // PackedValue with the same value.
            4 -> PackedValue(getPackedValue())
            5 -> PackedValue(getPackedValue())
            6 -> state.value as PlayerState
            8 -> invokeAsBoolean()
            9 -> ComposeFunctions.fromCode((state.value as SearchState).status.code)
            10 -> MaterialFunctions.readState(state).current
            11 -> invokeAsBoolean()
            7 -> {
                val l = state.value as List<*>
                val status = ApplicationStatus.defaultStatus
                // Drops the first five elements. Example: size 8 yields elements 5 to 7, and size
                // 5 yields an empty list. Fewer than five elements make subList throw.
                l.subList(5, l.size)
            }
            else -> invokeAsBoolean()
        }
    }

    /**
     * Returns the Long held in the state's PackedValue. Both branches read it the same way.
     */
    fun getPackedValue(): Long {
        return if (kind == 4) {
            (state.value as PackedValue).value
        } else {
            val themeSpec = AppTheme.defaultSpec
            (state.value as PackedValue).value
        }
    }

    /**
     * Kind 8 reads isLoggedIn from an AuthState. Every other kind expects the state to hold a
     * Boolean directly.
     */
    fun invokeAsBoolean(): Boolean {
        return when (kind) {
            3 -> state.value as Boolean
            8 -> {
                val status = ApplicationStatus.defaultStatus
                (state.value as AuthState).isLoggedIn
            }
            11 -> state.value as Boolean
            else -> state.value as Boolean
        }
    }
}
