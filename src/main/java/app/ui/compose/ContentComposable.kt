/*
 * Provides one composable lambda type with four behaviours chosen by kind. Kinds 0 to 2 replay a
 * call to another composable with the stored arguments and refreshed change flags, the pattern for
 * restarting a composable on recomposition. Kind 3 emits a layout node with a rounded background
 * and a title text taken from changed. Below the title it adds a row holding an optional first
 * text button and a second one, each wired to a remembered click wrapper around a stored callback.
 * Fields are untyped and shared, so their meaning depends on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.runtime.Applier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import kotlin.jvm.internal.Lambda

/**
 * Each public constructor fixes kind (3, 0, 2 and 1 in order), so invoke's casts of the shared
 * fields match the types that constructor accepted.
 */
class ContentComposable private constructor(
    val kind: Int,
    val changed: Int,
    val enabled: Boolean,
    val content: Any?,
    val changed1: Int,
    val text: Any?,
    val action: Function<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * In this kind, changed and changed1 are not change flags: both go to y6.c_2.b, for the title
     * and for the second button's text. When content is not null, it does the same for the first
     * button.
     */
    constructor(changed: Int, enabled: Boolean, content: Int?, changed1: Int, text: Function0<*>, action: Function0<*>) :
        this(3, changed, enabled, content, changed1, text, action)

    constructor(content: Modifier, text: Alignment, enabled: Boolean, action: Function3<*, *, *, *>, changed: Int, changed1: Int) :
        this(0, changed, enabled, content, changed1, text, action)

    constructor(text: String, enabled: Boolean, content: Modifier, action: Function0<*>, changed: Int, changed1: Int) :
        this(2, changed, enabled, content, changed1, text, action)

    constructor(enabled: Boolean, text: Function1<*, *>, content: Modifier, action: Function3<*, *, *, *>, changed: Int, changed1: Int) :
        this(1, changed, enabled, content, changed1, text, action)

    override fun invoke(composer: Composer, i: Int) {
        when (kind) {
            0 -> {
                // Setting bit 0 of the stored flags before updateChangedFlags makes the callee
                // recompose with the same arguments rather than skip.
                androidx.compose.foundation.layout.a.a(content as Modifier, text as Alignment, enabled, action as Function3<*, *, *, *>, composer, updateChangedFlags(changed or 1), changed1)
            }
            1 -> {
                ym.f_2.n(enabled, text as Function1<*, *>, content as Modifier, action as Function3<*, *, *, *>, composer, updateChangedFlags(changed or 1), changed1)
            }
            2 -> {
                aj.g0_2.h0(text as String, enabled, content as Modifier, action as Function0<*>, composer, updateChangedFlags(changed or 1), changed1)
            }
            else -> {
                // 0xb masks bits 0, 1 and 3; a value of 2 means nothing was forced or changed. So
                // i = 2 skips when the composer allows it, while i = 3 re-runs the body.
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = androidx.compose.foundation.layout.d_2.f(Modifier)
                val backgroundColor = g2.z0_2.s(composer).d()
                val cornerSize = h0.d_2(28)
                val fullModifier = androidx.compose.foundation.a.e(modifier, backgroundColor, h0.f_2(cornerSize, cornerSize, cornerSize, cornerSize))

                // content holds the optional value for the first button; when it is null, that
                // button isn't emitted.
                val optionalTextRes = content as Int?
                val playCallback = text as Function0<*>
                val dismissCallback = action as Function0<*>

                val measurePolicy = a0.a0_2.a(a0.o_2.c, eh.i_2.T, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val remember = materializeModifier(composer, fullModifier)
                val factory = f2.f_2.b
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                // Each node follows the same order: start a reusable node, create it on insert or
                // reuse it on recomposition, then apply measure policy, locals, key hash and
                // modifier. The endNode calls at the bottom close the row and then this outer
                // node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = f2.f_2.f
                sb.a.K1(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = f2.f_2.e
                sb.a.K1(composer, localMap, setLocalMap)
                val setKeyHash = f2.f_2.i
                // The key hash is written only on first insertion or when the remembered value
                // differs from it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    l0.i_2.y(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = f2.f_2.c
                sb.a.K1(composer, remember, setModifier)

                val playState = y6.c_2.b(changed, composer, 0)
                val padding = 24f
                val titleModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a.p(Modifier, padding))
                // enabled picks the value passed to y2.i_2 for the title: 3 when true, 5 when
                // false.
                val titleAlign = if (enabled) 3 else 5
                val fontSize = kotlin.jvm.internal.k_2.W0(20)
                n0.t9_2.b(playState, titleModifier, g2.z0_2.s(composer).g(), fontSize, null, null, null, 0L, null, y2.i_2(titleAlign), 0L, 0,
                    false, 0, 0, null, null, composer, 3120, 0, 130544)

                val rowModifier = androidx.compose.foundation.layout.a.r(androidx.compose.foundation.layout.d_2.f(Modifier), padding, 0.0f, 2)
                val rowMeasurePolicy = a0.c1_2.a(a0.o_2.b, eh.i_2.Q, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowRemember = materializeModifier(composer, rowModifier)
                if (!hasApplier) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                sb.a.K1(composer, rowMeasurePolicy, setMeasurePolicy)
                sb.a.K1(composer, rowLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    l0.i_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                sb.a.K1(composer, rowRemember, setModifier)

                // The replaceable group keeps later remembered slots in place whether content is
                // null or not, so the play button's wrapper isn't misread after the first button
                // appears or disappears.
                composer.startReplaceableGroup(-2051406016)
                if (optionalTextRes != null) {
                    val textStyle = n2.e_2(y6.c_2.b(optionalTextRes, composer, 0), null, 6)
                    val padModifierStart = androidx.compose.foundation.layout.a.t(Modifier, 0.0f, 0.0f, 36f, 0.0f, 11)
                    val textColor = g2.z0_2.s(composer).c()
                    val color = n2.h0_2(textColor, 0L, null, 0L, 0, 0, 0L, 16777214)

                    composer.startReplaceableGroup(1764795274)
                    val dismissChanged = composer.changed(dismissCallback)
                    var dismissRemember = composer.rememberedValue()
                    // The wrapper is rebuilt only when the dismiss callback changed or nothing was
                    // stored yet, so clicks keep one stable instance between recompositions.
                    if (dismissChanged || dismissRemember == Composer.Empty) {
                        dismissRemember = x.e0_2(dismissCallback, 10)
                        composer.updateRememberedValue(dismissRemember)
                    }
                    val onDismissClick = dismissRemember as Function1<*, *>
                    composer.endReplaceableGroup()
                    ag.e_2.r(textStyle, padModifierStart, color, false, 0, 0, null, onDismissClick, composer, 48, 120)
                }
                composer.endReplaceableGroup()

                val playText = n2.e_2(y6.c_2.b(changed1, composer, 0), null, 6)
                val padModifierAll2 = androidx.compose.foundation.layout.a.t(Modifier, 0.0f, 0.0f, padding, padding, 3)
                val playColor = g2.z0_2.s(composer).c()
                val playTextStyle = n2.h0_2(playColor, 0L, null, 0L, 0, 0, 0L, 16777214)

                composer.startReplaceableGroup(-2051389942)
                val playChanged = composer.changed(playCallback)
                var playRemember = composer.rememberedValue()
                // Same caching as for dismiss, keyed on the play callback, inside its own group.
                if (playChanged || playRemember == Composer.Empty) {
                    playRemember = x.e0_2(playCallback, 11)
                    composer.updateRememberedValue(playRemember)
                }
                val onPlayClick = playRemember as Function1<*, *>
                composer.endReplaceableGroup()
                ag.e_2.r(playText, padModifierAll2, playTextStyle, false, 0, 0, null, onPlayClick, composer, 48, 120)
                composer.endNode()
                composer.endNode()
            }
        }
    }
}
