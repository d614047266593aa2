package app.cast2

import android.content.Context
import androidx.mediarouter.app.e_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.findViewTreeLifecycleOwner

// Kind 0 creates the route button for a context; any other kind updates an existing button.
class MediaRouteButtonFactory(
    val enabled: Boolean,
    val state: MutableState<Boolean>,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 expects a Context and returns the new button.
                val context = arg as Context
                val button = e_2(context)
                if (enabled) {
                    button.setCustomOnClickListener(BooleanStateAction(state, 0))
                } else {
                    // A disabled button gets a null listener, so no earlier listener stays active.
                    button.setCustomOnClickListener(null)
                }
                return button
            }
            else -> {
                // Other kinds expect the existing button and return Unit.
                val button = arg as e_2
                if (enabled) {
                    button.setCustomOnClickListener(BooleanStateAction(state, 1))
                } else {
                    button.setCustomOnClickListener(null)
                }
                // The button follows the lifecycle of the owner its view tree belongs to.
                val owner = button.findViewTreeLifecycleOwner()
                // With no lifecycle owner found, no observer is added.
                owner?.lifecycle?.addObserver(button)
                return Unit
            }
        }
    }
}
