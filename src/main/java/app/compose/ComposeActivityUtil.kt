/*
 * Puts a composable into an activity's content area. When the first child of android.R.id.content
 * is already a ComposeView, its content is replaced in place. Otherwise a new ComposeView is
 * built, and the decor view gets lifecycle, ViewModel-store and saved-state owners if it lacks
 * them. The new view is then set as the content view, so only this creation path touches the
 * owners.
 */
package app.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Applies Compose content to an activity window, reusing the root ComposeView when one is already there.
 */
object ComposeActivityUtil {
    @JvmField
    val WRAP_CONTENT_PARAMS =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    @JvmStatic
    fun setComposeContent(activity: ComponentActivity, content: @Composable () -> Unit) {
        // 1. Find existing ComposeView if present
        val decorView = activity.window.decorView
        // The !! throws if the content frame is missing, while getChildAt(0) returns null for an
        // empty frame, which then takes the creation path.
        val rootView = decorView.findViewById<ViewGroup>(android.R.id.content)!!
            .getChildAt(0)

        if (rootView is ComposeView) {
            // 2. Reuse existing view: Just update content
            (rootView as ComposeView).setParentCompositionContext(null)
            rootView.setContent(content)
            return
        }

        // 3. Create new ComposeView if not present
        val composeView = ComposeView(activity)
            .apply {
                setParentCompositionContext(null)
                setContent(content)
        }

        // --------------------------------------------------------------
        // Set Lifecycle and State Owners
        // --------------------------------------------------------------
        if (decorView.findViewTreeLifecycleOwner() == null) {
            // Each owner is set only when none is found, so owners already attached to the decor
            // view are kept; the ComposeView looks these owners up through the view tree.
            decorView.setViewTreeLifecycleOwner(activity)
        }

        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setViewTreeViewModelStoreOwner(activity)
        }

        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setViewTreeSavedStateRegistryOwner(activity)
        }

        activity.setContentView(composeView, WRAP_CONTENT_PARAMS)
    }
}
