package host

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** What the device shows of [activity]: the Compose nodes of its window and of the windows over it (dialogs, popups). */
fun screenNodes(activity: Activity): List<SemanticsNode> =
    (listOf(activity.window.decorView) + windowsOver()).distinct().flatMap(::composeRoots)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

/** Robolectric draws no frames, and Compose lays out lazy lists' items when it draws: asks for a layout pass. */
fun layOut(activity: Activity) = composeRoots(activity.window.decorView).forEach { it.view.requestLayout() }

/** The node's texts: its text, its field's text and its content description. */
fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Taps [node]: the element itself or the nearest ancestor that can be tapped. */
fun tap(node: SemanticsNode?) {
    var n = node ?: error("nothing on screen matches")
    while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: error("not clickable")
    n.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The window in front of [activity]'s own: the last one over it that shows (a dialog, a popup), else null. */
fun windowInFront(activity: Activity): View? = rootViews().let { views ->
    views.drop(views.indexOf(activity.window.decorView) + 1).lastOrNull { it.visibility == View.VISIBLE && it.isOver() }
}

/** A device's back key on [window]: its key down and up go to the window (a dialog handles it as the app's dialog says). */
fun pressBack(window: View) =
    listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

private fun windowsOver(): List<View> = rootViews().filter { it.isOver() }

private fun View.isOver() = (layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION

/** The device's windows in the order they were added (WindowManagerGlobal's root views). */
@Suppress("UNCHECKED_CAST")
private fun rootViews(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    return global.getDeclaredField("mViews").apply { isAccessible = true }
        .get(global.getMethod("getInstance").invoke(null)) as List<View>
}

/** The Compose roots in [v]'s views that show: a hidden view's are not on screen; a root's Android views may hold more. */
private fun composeRoots(v: View): List<ViewRootForTest> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is ViewRootForTest -> listOf(v) + (v as ViewGroup).let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }
    v is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
    else -> emptyList()
}
