/*
 * Provides one shared default ComponentConfig and a helper that yields a ComponentState kept by
 * rememberSaved. createDefaults keeps its factory in the current composer group, so the factory is
 * reused until a change is reported.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import core.EmptyContext
import androidx.compose.foundation.gestures.Orientation
import helpers.ComposeHelpersKt
import kotlin.jvm.internal.k_2
import persist.SaveableHelpers
import scope.ScopeFunctions
import slots.SlotMarkers

object ComponentDefaults {

    /**
     * Built once, when ComponentDefaults is first accessed, and shared by every reader. The
     * arguments are positional, so their order must match ComponentConfig's constructor.
     */
    val defaultConfig = ComponentConfig(
        null,
        0,
        false,
        0f,
        EmptyLayoutResult(0),
        0f,
        false,
        ScopeFunctions.createScope(EmptyContext.INSTANCE),
        k_2.o(),
        ComposeHelpersKt.constraints(0, 0, 15),
        emptyList(),
        0,
        0,
        0,
        Orientation.Vertical,
        0,
        0
    )

    fun createDefaults(composer: Composer): ComponentState {
        val inputs = arrayOfNulls<Any>(0)
        val saver = ComponentState.Companion.saver()
        // Both operands test the same changedInt(0), so changed is 1 exactly when the composer
        // reports 0 as changed, and 0 otherwise.
        val changed = (if (!(composer as ComposerImpl).changedInt(0)) 0 else 1) or
            (if (!(composer as ComposerImpl).changedInt(0)) 0 else 1)
        val composerImpl = composer as ComposerImpl
        var factory = composerImpl.rememberedValue()
        // A new factory is stored on first composition, while the slot still holds the EMPTY
        // marker, or whenever changed is set; otherwise the remembered one is reused.
        if (changed != 0 || factory === SlotMarkers.EMPTY) {
            factory = ObjectFactory(0, 0, 0)
            composerImpl.updateRememberedValue(factory)
        }
        // The result is cast, so whatever rememberSaved returns through this saver must be a
        // ComponentState or the call throws.
        return SaveableHelpers.rememberSaved(inputs, saver, factory as () -> Any?, composerImpl, 0, 4) as ComponentState
    }

    const val defaultScale: Float = 1.0f
}
