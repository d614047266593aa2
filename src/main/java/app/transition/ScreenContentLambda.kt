/*
 * Wraps one of five composable calls as a two-argument function object that can be called later
 * with a Composer and an Int. The kind field picks the call, and the other fields hold the
 * captured arguments untyped until the matching render method casts them back. Three secondary
 * constructors fix kind at 4, 2 and 1. The fourth takes kind as a parameter, and because the
 * primary constructor is private it is the only way to build kinds 0 and 3. Calling invoke goes
 * through a when on kind and replays the stored arguments into the chosen composable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.transition

import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.bootstrap.ComposeHelpersKt
import app.login.PasswordScreens
import app.login.ui2.FormState
import kotlin.jvm.internal.Lambda

/**
 * Screen content lambda. Each kind of content is one lambda with its own fields.
 */
class ScreenContentLambda private constructor(
    val kind: Int,
    val enabled: Boolean,
    val changedMask: Int,
    val slot: Any?,
    val state: Any?,
    val modifier: Any?,
    val onAction: Any?,
    val extra: Any?,
    val text: Any?,
    val defaultMask: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Builds kind 4 for renderText. text2 is stored in state, which renderText passes right after
     * text, so the two strings reach ButtonRow in the caller's order.
     */
    constructor(
        modifier: Modifier, text: String, text2: String,
        enabled: Boolean, onAction: () -> Unit, extra: String, slot: Int?,
        changedMask: Int, defaultMask: Int,
    ) : this(4, enabled, changedMask, slot, text2, modifier, onAction, extra, text, defaultMask)

    /**
     * Takes kind from the caller. The argument types must match what that kind's render method
     * casts, or invoke throws ClassCastException rather than failing here.
     */
    constructor(
        state: Any?, enabled: Boolean, modifier: Any?, onAction: Any?, extra: Any?,
        text: Any?, slot: Function<*>, changedMask: Int, defaultMask: Int, kind: Int,
    ) : this(kind, enabled, changedMask, slot, state, modifier, onAction, extra, text, defaultMask)

    /**
     * Builds kind 2 for renderRow, with the two Function3 values kept in slot and text in that
     * order.
     */
    constructor(
        state: s0.t2_2, modifier: Modifier, enabled: Boolean, onAction: s0.y1_2, extra: MutableInteractionSource,
        slot: Function3<*, *, *>, text: Function3<*, *, *>, changedMask: Int, defaultMask: Int,
    ) : this(2, enabled, changedMask, slot, state, modifier, onAction, extra, text, defaultMask)

    /**
     * Builds kind 1. The four Function2 values land in state, modifier, onAction and text, and
     * extra must be WindowInsets, matching the casts in renderContainer.
     */
    constructor(
        enabled: Boolean,
        changedMask: Int,
        state: Function2<*, *, *>,
        slot: Function3<*, *, *>,
        modifier: Function2<*, *, *>,
        onAction: Function2<*, *, *>,
        extra: WindowInsets,
        text: Function2<*, *, *>,
        defaultMask: Int,
    ) : this(1, enabled, changedMask, slot, state, modifier, onAction, extra, text, defaultMask)

    /**
     * Bridges the untyped call. p1 must be a Composer and p2 a Number, or the casts throw, and the
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    // Re-invokes the composable selected by kind with the captured arguments.
    fun invoke(composer: Composer, changed: Int) {
        // Any kind outside 0 to 3 falls to renderText, so only the generic constructor's kinds 0
        // and 3 reach renderStatus and renderLogin.
        when (kind) {
            0 -> renderStatus(composer, changed)
            1 -> renderContainer(composer, changed)
            2 -> renderRow(composer, changed)
            3 -> renderLogin(composer, changed)
            else -> renderText(composer, changed)
        }
    }

    private fun renderStatus(composer: Composer, changed: Int) {
        // changedMask or 0x1 sets the lowest flag bit before updateChangedFlags adjusts the mask.
        // For example, a captured mask of 6 becomes 7 here.
        qg.i0_2.I(
            state as a0.c0_2,
            enabled,
            modifier as Modifier,
            onAction as EnterTransition,
            extra as ExitTransition,
            text as String,
            slot as Function3<*, *, *>,
            composer,
            updateChangedFlags(changedMask or 0x1),
            defaultMask,
        )
    }

    private fun renderContainer(composer: Composer, changed: Int) {
        // For this kind, changedMask is passed as an ordinary second argument. defaultMask is the
        // value ORed with 0x1 and sent through updateChangedFlags.
        n0.t5_2.c(
            enabled,
            changedMask,
            state as Function2<*, *, *>,
            slot as Function3<*, *, *>,
            modifier as Function2<*, *, *>,
            onAction as Function2<*, *, *>,
            extra as WindowInsets,
            text as Function2<*, *, *>,
            composer,
            updateChangedFlags(defaultMask or 0x1),
        )
    }

    private fun renderRow(composer: Composer, changed: Int) {
        s0.r2_2.c(
            state as s0.t2_2,
            modifier as Modifier,
            enabled,
            onAction as s0.y1_2,
            extra as MutableInteractionSource,
            slot as Function3<*, *, *>,
            text as Function3<*, *, *>,
            composer,
            updateChangedFlags(changedMask or 0x1),
            defaultMask,
        )
    }

    private fun renderLogin(composer: Composer, changed: Int) {
        // state must be a FormState and the five callbacks must have the shown function types.
        // Nothing is checked at construction, so a mismatch only shows up here.
        PasswordScreens.showResetPasswordForm(
            state as FormState,
            enabled,
            modifier as () -> Unit,
            onAction as (Any?) -> Unit,
            extra as (Any?) -> Unit,
            text as () -> Unit,
            slot as () -> Unit,
            composer,
            updateChangedFlags(changedMask or 0x1),
            defaultMask,
        )
    }

    private fun renderText(composer: Composer, changed: Int) {
        // slot is cast to Int?, so it may be null, but a non-null slot must be an Int.
        ComposeHelpersKt.ButtonRow(
            modifier as Modifier,
            text as String,
            state as String,
            enabled,
            onAction as () -> Unit,
            extra as String,
            slot as Int?,
            composer,
            updateChangedFlags(changedMask or 0x1),
            defaultMask,
        )
    }
}
