/*
 * Tracks whether the observed lifecycle is started: onStart sets the flow true, onStop sets it
 * false, and collectors of isInForeground see each change.
 */
package observers

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the process lifecycle: whether the app is in the foreground.
 */
open class ApplicationObserver : DefaultLifecycleObserver {
    /**
     * Starts false, so anything that reads it before the first onStart sees the app as in the
     * background.
     */
    private val foreground = MutableStateFlow(false)
    val isInForeground: StateFlow<Boolean> = foreground

    override fun onStart(owner: LifecycleOwner) {
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.value = false
    }
}
