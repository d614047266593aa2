/*
 * A ComponentDialog that hosts a DialogLayout in a transparent, themed window and links that
 * layout to the compose view's lifecycle and saved-state owners. The init block sets up the window
 * once and then calls updateParameters. updateParameters can be called again to change the dismiss
 * callback, the properties, the secure flag, the layout direction, the width and the soft-input
 * mode. Back presses and touches outside reach onDismiss according to the properties. cancel does
 * nothing, so the dialog never closes on its own.
 */
package app.render

import android.os.Build
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentDialog

import callbacks.BackPressSupport

import compat.WindowSupport

import java.util.UUID

import runtime.RuntimeChecks

import shapes.ShapeOutlineProvider

import support.Extensions

import tv.app1001.android.R

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class FloatingDialog(
    var onDismiss: () -> Unit,
    var properties: DialogProperties,
    val composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) : ComponentDialog(
    ContextThemeWrapper(
        composeView.context,
        if (Build.VERSION.SDK_INT < 31 && !properties.decorFitsSystemWindows) R.style.FloatingDialogWindowTheme else R.style.DialogWindowTheme
    ),
    0
) {
    /**
     * Captured once at construction so updateParameters can restore it whenever
     * decorFitsSystemWindows is on.
     */
    val defaultSoftInputMode: Int
    val dialogLayout: DialogLayout

    init {
        val elevation = 8f
        // A dialog without a window fails construction with IllegalStateException.
        val dialogWindow = window ?: error("Dialog has no window")
        // Only the adjust bits of the soft input mode are kept
        defaultSoftInputMode = dialogWindow.attributes.softInputMode and 0xf0
        dialogWindow.requestFeature(1)
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        WindowSupport.setDecorFitsSystemWindows(dialogWindow, this.properties.decorFitsSystemWindows)
        val layout = DialogLayout(context, dialogWindow)
        // The dialogId in the tag gives each dialog its own save key.
        layout.setTag(R.id.compose_view_saveable_id_tag, "Dialog:$dialogId")
        layout.clipChildren = false
        layout.elevation = density.toPx(elevation)
        layout.outlineProvider = ShapeOutlineProvider(4)
        dialogLayout = layout
        (dialogWindow.decorView as? ViewGroup)?.let { disableClipping(it) }
        setContentView(dialogLayout)
        Extensions.setLifecycleOwner(dialogLayout, Extensions.findLifecycleOwner(composeView))
        kotlin.jvm.internal.k_2.S1(dialogLayout, kotlin.jvm.internal.k_2.K0(composeView))
        WindowSupport.setSavedStateOwner(dialogLayout, WindowSupport.findSavedStateOwner(composeView))
        // This needs dialogLayout, so it must come after the layout is assigned and the content
        // view is set.
        updateParameters(this.onDismiss, this.properties, layoutDirection)
        BackPressSupport.addCallback(onBackPressedDispatcher, this, DialogCallback(this, 1))
    }

    companion object {
        // Turns off child clipping down the view tree, stopping at the dialog's own layout
        @JvmStatic
        fun disableClipping(group: ViewGroup) {
            group.clipChildren = false
            if (group is DialogLayout) {
                return
            }
            val childCount = group.childCount
            for (i in 0 until childCount) {
                (group.getChildAt(i) as? ViewGroup)?.let { disableClipping(it) }
            }
        }
    }

    fun updateParameters(onDismiss: () -> Unit, properties: DialogProperties, layoutDirection: LayoutDirection) {
        this.onDismiss = onDismiss
        this.properties = properties
        var secure = WindowFlags.isSecureEnabled(composeView)
        // 0 follows the compose view, 1 forces the secure flag on, 2 forces it off
        when (RuntimeChecks.ordinalOf(properties.securePolicy)) {
            0 -> {}
            1 -> secure = true
            2 -> secure = false
            else -> throw NoWhenBranchMatchedException()
        }
        val dialogWindow = window!!
        // 8192 is the window's secure flag
        dialogWindow.setFlags(if (secure) 8192 else -8193, 8192)
        val direction = when (layoutDirection.ordinal) {
            0 -> 0
            1 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
        dialogLayout.layoutDirection = direction
        val usePlatformDefaultWidth = properties.usePlatformDefaultWidth
        // The layout is reset only when the setting switches from off to on. The layout's old
        // value is read before it is overwritten below.
        if (usePlatformDefaultWidth && !dialogLayout.usePlatformDefaultWidth) {
            window?.setLayout(-2, -2)
        }
        dialogLayout.usePlatformDefaultWidth = usePlatformDefaultWidth
        // Below SDK 31, the soft input mode is either the saved adjust mode, when
        // decorFitsSystemWindows is on, or the fixed mode 16.
        if (Build.VERSION.SDK_INT < 31) {
            if (properties.decorFitsSystemWindows) {
                window?.setSoftInputMode(defaultSoftInputMode)
            } else {
                window?.setSoftInputMode(16)
            }
        }
    }

    /**
     * Calls to cancel() leave the dialog open. Closing goes through onDismiss.
     */
    override fun cancel() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        // onDismiss runs only when the base dialog handled the touch and dismissOnClickOutside is
        // on.
        if (handled && properties.dismissOnClickOutside) {
            onDismiss()
        }
        return handled
    }
}
