/*
 * Packs many small behaviours into one three-argument function object, where variant chooses the
 * behaviour and primary and secondary hold values whose types depend on it. The untyped invoke
 * routes by variant to a layout measurement, a Modifier factory, a span styler, or one of several
 * composable bodies for animated content, navigation entries and row scopes. Variant 0 returns the
 * measure result, variants 1 and 3 return a Modifier, and every other path returns Unit. The
 * composable paths read remembered slot values in a fixed order on every composition, so adding or
 * reordering rememberedValue or changed calls shifts which stored value each read gets.
 */
package app.transition

import android.graphics.Typeface
import android.os.BaseBundle
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.bootstrap.ComposeHelpersKt
import app.cms.state.MyContentViewModel
import app.dates.DateFormats
import app.details.ToggleIconLambda
import app.bootstrap.ActivityCallbackAdapter
import app.home.pager.MyContentKt
import app.home.pager.MyContentSingletons
import app.home.pager.SetFlagAction
import app.modular.LoginButtonSingletons
import app.player.ui.PlayerViewState
import app.schedule.DateBarSingletons
import app.settings.DropdownOption
import app.status.StatusActionHandler
import app.status.StatusUiState
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.ApplicationStatus
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import mobile.app.Mobile1001Activity
import tv.app1001.android.R

/**
 * Screen overlay lambda. Each kind of overlay is one lambda with its own fields.
 */
class ScreenOverlayLambda(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Builds variant 6. The handler goes into primary and the flow into secondary, the reverse of
     * the parameter order, which is how renderNavEntry reads them.
     */
    constructor(statusFlow: dj.c1_2, onStatusAction: StatusActionHandler) : this(6, onStatusAction, statusFlow)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // Only variants 0, 1 and 3 return a value. The other branches fall through to the
            // final return of Unit.
            0 -> return measureOffset(p1, p2, p3)
            1, 3 -> return invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            2 -> renderFormState(p1 as a0.c0_2, p2 as Composer, (p3 as Number).toInt())
            4 -> applySpan(p1, p2, p3)
            5, 8, 11 -> {
                (p3 as Number).toInt()
                // p3 is converted only so that a non-Number third argument still throws
                // ClassCastException. The composable bodies for 5, 8 and 11 take no changed flags.
                renderPlayerControls(p1 as AnimatedVisibilityScope, p2 as Composer)
            }
            // Variants 6 and any number outside the listed ones reach the else branch and are
            // treated as a navigation entry.
            7, 9, 10, 12 -> invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
            else -> {
                (p3 as Number).toInt()
                renderNavEntry(p1 as NavBackStackEntry, p2 as Composer)
            }
        }
        return Unit
    }

    // Measures the content and reports a zero size while looking ahead if the predicate rejects the target state.
    private fun measureOffset(p1: Any?, p2: Any?, p3: Any?): Any? {
        val measureScope = p1 as d2.m0_2
        // p2 is measured with the constraints held in p3's a field before deciding which size to
        // report, so the child is measured even when the reported size is zero.
        val placeable = (p2 as d2.j0_2).b0((p3 as a3.a).a)
        // A zero size is chosen only when both hold: measureScope.x() is true and the function in
        // primary returns false for the value read from secondary. Otherwise the placeable's own
        // dimensions are packed.
        val size: Long = if (measureScope.x() &&
            !((primary as (Any?) -> Any?).invoke((secondary as u.y1_2<*>).g()) as Boolean)
        ) {
            0L
        } else {
            ComposeHelpersKt.packIntSize(placeable.a_2, placeable.b)
        }
        // The width sits in the upper 32 bits of the packed value, so a packed 0L gives width 0.
        val width = (size shr 32).toInt()
        val height = a3.j_2.b(size)
        // The placement lambda captures the measured placeable, so placement uses it even when the
        // reported size is zero.
        val placement = PlacementLambda(placeable, 1)
        return measureScope.D(width, height, emptyMap(), placement)
    }

    fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Each rememberedValue result below is compared with this value, and a match means the
        // slot has nothing stored yet.
        val empty = qh.i0_2.x
        when (variant) {
            1 -> {
                val composerImpl = composer as ComposerImpl
                // This Y call with a key is paired with s(false) before the return, and the other
                // branch keeps the same pairing.
                composerImpl.Y(-353972293)
                val indicationInstance = (primary as v.j1_2).a(secondary as InteractionSource, composerImpl)
                // The modifier is rebuilt only when the instance from primary changes or nothing
                // is stored. Otherwise the remembered one is reused across compositions.
                val instanceChanged = composerImpl.changed(indicationInstance)
                var remembered = composerImpl.rememberedValue()
                if (instanceChanged || remembered === empty) {
                    remembered = v.l1_2(indicationInstance)
                    composerImpl.updateRememberedValue(remembered)
                }
                val indicationModifier = remembered as v.l1_2
                composerImpl.s(false)
                return indicationModifier
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                composerImpl.Y(-102778667)
                val rememberedScope = composerImpl.rememberedValue()
                // The first slot yields a holder whose a_2 field is the scope used below. It is
                // built from l0.i_2.w only when the slot is empty.
                val coroutineScope = (
                    if (rememberedScope === empty) {
                        l0.i_2.w(ag.e_2.q1(composerImpl), composerImpl)
                    } else {
                        rememberedScope
                    } as v0.a0_2
                    ).a_2
                var rememberedState = composerImpl.rememberedValue()
                // The state starts as S1(null) and is created once. Later compositions keep the
                // same object, so values written into it survive recomposition.
                if (rememberedState === empty) {
                    rememberedState = ym.f_2.S1(null)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val interactionState = rememberedState as v0.i1_2<*>
                val updatedCallback = ym.f_2.e2(primary as Function1<*, *>, composerImpl)
                val interactionSource = secondary as MutableInteractionSource
                val sourceChanged = composerImpl.changed(interactionSource)
                var rememberedEffect = composerImpl.rememberedValue()
                // The effect is rebuilt whenever the interaction source instance changes, so it
                // always refers to the current source together with the shared state.
                if (sourceChanged || rememberedEffect === empty) {
                    rememberedEffect = v.u_2(14, interactionState, interactionSource)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                ag.e_2.x(interactionSource, rememberedEffect as Function1<*, *>, composerImpl)
                // The bitwise or runs all three change checks on every composition instead of
                // stopping at the first true one. That keeps the number of slot reads stable
                // between compositions.
                val anyChanged = composerImpl.changedInstance(coroutineScope) or
                    composerImpl.changed(interactionSource) or
                    composerImpl.changed(updatedCallback)
                var rememberedBlock = composerImpl.rememberedValue()
                if (anyChanged || rememberedBlock === empty) {
                    // The block is rebuilt when the scope, source or latest callback changes, then
                    // installed on a plain Modifier together with the source.
                    rememberedBlock = i0.i2_2(coroutineScope, interactionState, interactionSource, updatedCallback, null)
                    composerImpl.updateRememberedValue(rememberedBlock)
                }
                val result = a2.i0_2.a(Modifier, interactionSource, rememberedBlock as Function2<*, *, *>)
                composerImpl.s(false)
                return result
            }
        }
    }

    private fun renderFormState(scope: a0.c0_2, composer: Composer, changed: Int) {
        // The body is skipped only when bit 4 is set and bit 0 is clear in changed and the
        // composer is skipping. For example, 0x10 gives 16 and may skip, while 0x11 gives 17 and
        // always runs.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer as ComposerImpl
        var remembered = composerImpl.rememberedValue()
        if (remembered === qh.i0_2.x) {
            // The holder is created once and then kept in the slot, so the same object is reused
            // on every later composition.
            remembered = w.h_2()
            composerImpl.updateRememberedValue(remembered)
        }
        val holder = remembered as w.h_2
        val content = primary as (Any?) -> Any?
        val target = secondary as w.b_2
        // The holder is refilled by the content on every composition.
        holder.a.clear()
        content.invoke(holder)
        // Clearing and refilling happen before this call, so the holder passed on only has entries
        // from the current run of content.
        holder.a(target, composerImpl, 0)
    }

    private fun applySpan(p1: Any?, p2: Any?, p3: Any?) {
        val spanStyle = p1 as n2.a0_2
        val start = (p2 as Number).toInt()
        val end = (p3 as Number).toInt()
        val spannable = primary as Spannable
        val resolveTypeface = secondary as (Any?, Any?, Any?, Any?) -> Any?
        val fontFamily = spanStyle.f
        val weight = spanStyle.c
        // When the span style gives no weight, s2.d0_2.o is used. A missing style falls back to 0
        // and missing synthesis falls back to 1.
        val fontWeight = weight ?: s2.d0_2.o
        val style = spanStyle.d
        val fontStyle = s2.z_2(style?.a ?: 0)
        val synthesis = spanStyle.e
        // The resolver in secondary must return a Typeface, or the cast throws before any span is
        // set.
        val typeface = resolveTypeface.invoke(fontFamily, fontWeight, fontStyle, s2.a0_2(synthesis?.a ?: 1)) as Typeface
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the start or end of the
        // range is not covered by the span.
        spannable.setSpan(q2.m_2(typeface), start, end, 33)
    }

    fun renderPlayerControls(p: AnimatedVisibilityScope, composer: Composer) {
        when (variant) {
            5 -> m5.i_2.y(
                0, 0, 0,
                ActivityCallbackAdapter(24, primary as Mobile1001Activity, secondary as v0.l3_2<*>),
                composer, 0, 7,
            )
            8 -> {
                // The string in primary is attached to a plain Modifier through K1 and then used
                // as the button's modifier.
                val taggedModifier = kotlin.jvm.internal.k_2.K1(Modifier, primary as String)
                val composerImpl = composer as ComposerImpl
                composerImpl.Y(782101447)
                val toggleState = secondary as v0.i1_2<*>
                val remembered = composerImpl.rememberedValue()
                val onClick = (
                    if (remembered === qh.i0_2.x) l0.i_2.n(toggleState, 12, composerImpl) else remembered
                    ) as Function0<*>
                composerImpl.s(false)
                n0.w3_2.a(
                    onClick, taggedModifier, false, null,
                    d1.c_2.c(1130820066, ToggleIconLambda(toggleState, 2), composerImpl),
                    composerImpl, 24582, 12,
                )
            }
            else -> {
                val centerVertically = eh.i_2.R
                val baseModifier = primary as Modifier
                // The 10f value shapes the clip, the background and the border, and it is reused
                // further down as the inner row's padding.
                val cornerRadius = 10f
                val backgroundModifier = androidx.compose.foundation.a.e(
                    androidx.compose.ui.draw.a.b(baseModifier, h0.g_2.a(cornerRadius)),
                    o1.v_2.e,
                    h0.g_2.a(cornerRadius),
                )
                val borderWidth = 1f
                val borderedModifier = androidx.compose.foundation.a.h(
                    backgroundModifier, borderWidth, g2.z0_2.s(composer).c(), h0.g_2.a(cornerRadius),
                )
                val playerState = secondary as PlayerViewState
                val outerPolicy = a0.c1_2.a(a0.o_2.a, centerVertically, composer, 48)
                val composerImpl = composer as ComposerImpl
                val outerKeyHash = composerImpl.compoundKeyHash
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerModifier = jm.b_2.T(composer, borderedModifier)
                val nodeConstructor = f2.f_2.b
                // The applier check runs once here and its result is reused for all three nodes
                // emitted below.
                val validApplier = composerImpl.applier is Applier<*>
                // Outer row node.
                if (!validApplier) {
                    sb.a.d1()
                }
                // Each node is set up in the same order: start, create or reuse, then measure
                // policy, composition locals, key hash and modifier. The key hash is written only
                // while inserting or when the stored hash differs.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = f2.f_2.f
                sb.a.K1(composer, outerPolicy, setMeasurePolicy)
                val setLocals = f2.f_2.e
                sb.a.K1(composer, outerLocals, setLocals)
                val setKeyHash = f2.f_2.i
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                    l0.i_2.y(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                }
                val setModifier = f2.f_2.c
                sb.a.K1(composer, outerModifier, setModifier)
                // Inner row node with spaced items.
                val paddedModifier = androidx.compose.foundation.layout.a.q(Modifier, cornerRadius, 5)
                // The inner row spaces its children 8f apart and centres them vertically, like the
                // outer row.
                val innerPolicy = a0.c1_2.a(a0.o_2.g(8f), centerVertically, composer, 54)
                val innerKeyHash = composerImpl.compoundKeyHash
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerModifier = jm.b_2.T(composer, paddedModifier)
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                sb.a.K1(composer, innerPolicy, setMeasurePolicy)
                sb.a.K1(composer, innerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                    l0.i_2.y(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                }
                sb.a.K1(composer, innerModifier, setModifier)
                // The label comes from the next_episode_in string resource and uses the large text
                // style read from the typography composition local.
                val label = y6.c_2.b(R.string.next_episode_in, composer, 0)
                val fontWeight = s2.d0_2.y
                val labelColor = g2.z0_2.s(composer).c()
                val typographyLocal = s0.d3_2.a
                val labelStyle = (composerImpl.consume(typographyLocal) as s0.c3_2).k
                val labelAlign = y2.i_2(3)
                s0.x2_2.a(
                    label, Modifier, labelColor, 0L, null, fontWeight, null, 0L, null, labelAlign, 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 196656, 0, 64984,
                )
                // Circular box holding the countdown value.
                val circleShape = h0.g_2.a
                // The circle is clipped and bordered with the same shape and is sized 24f, which
                // keeps the countdown inside a round outline.
                val circleModifier = androidx.compose.foundation.a.h(
                    androidx.compose.foundation.layout.d_2.n(androidx.compose.ui.draw.a.b(Modifier, circleShape), 24f),
                    borderWidth,
                    g2.z0_2.s(composer).c(),
                    circleShape,
                )
                val boxPolicy = a0.s_2.e(eh.i_2.L, false)
                val boxKeyHash = composerImpl.compoundKeyHash
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = jm.b_2.T(composer, circleModifier)
                if (!validApplier) {
                    sb.a.d1()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                sb.a.K1(composer, boxPolicy, setMeasurePolicy)
                sb.a.K1(composer, boxLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                    l0.i_2.y(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                sb.a.K1(composer, boxModifier, setModifier)
                // The countdown is shown as its plain toString form, so a value of 5 appears as 5
                // with no unit.
                val countdown = playerState.nextEpisodeCountdown.toString()
                val countdownColor = g2.z0_2.s(composer).c()
                val countdownStyle = n2.h0_2.a(
                    0, 15728639, 0L, 0L, 0L, 0L, null,
                    (composerImpl.consume(typographyLocal) as s0.c3_2).k,
                    null, null, y2.g_2(y2.f_2.a, 0),
                )
                s0.x2_2.a(
                    countdown, Modifier, countdownColor, 0L, null, fontWeight, null, 0L, null, y2.i_2(3), 0L, 0, false,
                    0, 0, null, countdownStyle, composer, 196656, 0, 64984,
                )
                // There are three s(true) calls, one for each startReusableNode above, so the box,
                // inner row and outer row close in reverse order.
                composerImpl.s(true)
                composerImpl.s(true)
                composerImpl.s(true)
            }
        }
    }

    fun renderNavEntry(entry: NavBackStackEntry, composer: Composer) {
        when (variant) {
            6 -> {
                val uiState = m5.i_2.W0(secondary as dj.s1_2, composer)
                val arguments: BaseBundle? = entry.c
                // When the entry has no arguments or no applicationStatus key, the string ERROR is
                // used. valueOf throws IllegalArgumentException for any name that is not an
                // ApplicationStatus constant.
                val status = arguments?.getString("applicationStatus") ?: "ERROR"
                // The status details come from the state collected from secondary, so this
                // composable is recomposed when that state changes.
                m5.i_2.b(
                    ApplicationStatus.valueOf(status),
                    primary as Function1<*, *>,
                    (uiState.value as StatusUiState).statusDetails,
                    composer,
                    0,
                    0,
                )
            }
            else -> ComposeHelpersKt.DualActionContent(
                primary as Function0<*>,
                secondary as Function0<*>,
                null,
                composer,
                0,
                4,
            )
        }
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Through the three-argument invoke only 7, 9, 10 and 12 arrive here, so the else branch
        // handles 12.
        when (variant) {
            7 -> renderDropdownItem(scope, composer, changed)
            9 -> renderLoginIcon(scope, composer, changed)
            10 -> renderEpisodeItem(scope, composer, changed)
            else -> renderDate(scope, composer, changed)
        }
    }

    private fun renderDropdownItem(scope: RowScope, composer: Composer, changed: Int) {
        // The 0x51 mask also tests bit 6. For example, 0x12 gives 16 and may skip, while 0x50
        // gives 80 and 0x11 gives 17, and both of those always run.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val boxModifier = androidx.compose.foundation.layout.d_2.f(Modifier)
        val option = primary as DropdownOption
        val providedValue = secondary as a3.k_2
        val boxPolicy = a0.s_2.e(eh.i_2.x, false)
        val composerImpl = composer as ComposerImpl
        val keyHash = composerImpl.compoundKeyHash
        val locals = composerImpl.currentCompositionLocalMap
        val nodeModifier = jm.b_2.T(composer, boxModifier)
        val nodeConstructor = f2.f_2.b
        // The applier check comes before the node is started, so the start, create or reuse and
        // set-up steps below always run in that order.
        if (composerImpl.applier !is Applier<*>) {
            sb.a.d1()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        sb.a.K1(composer, boxPolicy, f2.f_2.f)
        sb.a.K1(composer, locals, f2.f_2.e)
        val setKeyHash = f2.f_2.i
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        sb.a.K1(composer, nodeModifier, f2.f_2.c)
        // The option label is drawn first inside the box, with the shown size and alignment
        // modifiers applied only to the text.
        n0.t9_2.b(
            option.label,
            androidx.compose.foundation.layout.d_2.v(
                androidx.compose.foundation.layout.d_2.s(Modifier, 0.0f, 64f, 1),
                eh.i_2.T,
                2,
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068,
        )
        // The value from secondary is provided to the lambda built from the same option, so only
        // that content sees it, not the label above.
        ym.f_2.i(
            g2.z1_2.l.c(providedValue),
            d1.c_2.c(-107185095, x.f2_2(option, 22), composer),
            composer,
            56,
        )
        // This s(true) matches the startReusableNode call for the box, after both children are
        // emitted.
        composerImpl.s(true)
    }

    private fun renderLoginIcon(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // A logged-in state emits nothing, and the Y and s(false) pair is entered only in the
        // logged-out branch.
        if (!(primary as AuthState).isLoggedIn()) {
            val composerImpl = composer as ComposerImpl
            composerImpl.Y(1821664615)
            val onLogin = secondary as Function0<*>
            val actionChanged = composerImpl.changed(onLogin)
            val remembered = composerImpl.rememberedValue()
            // The click wrapper is rebuilt whenever a different onLogin instance arrives, so the
            // button always calls the latest callback.
            val onClick = (
                if (actionChanged || remembered === qh.i0_2.x) l0.i_2.v(onLogin, 17, composerImpl) else remembered
                ) as Function0<*>
            composerImpl.s(false)
            n0.w3_2.a(
                onClick,
                kotlin.jvm.internal.k_2.K1(Modifier, "modular_screen_login_icon_button"),
                false,
                null,
                LoginButtonSingletons.loginIcon,
                composerImpl,
                24576,
                12,
            )
        }
    }

    private fun renderEpisodeItem(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Nothing is emitted while the state read from primary is hidden, and the button appears
        // again once isHidden becomes false.
        if (!MyContentKt.uiState(primary as v0.l3_2<*>).isHidden) {
            // The action wraps the view model with argument 1 and is recreated on each
            // composition, because it is not remembered.
            val action = SetFlagAction(secondary as MyContentViewModel, 1)
            val horizontalPadding = 16f
            sb.a.B(
                action,
                androidx.compose.foundation.layout.a.t(Modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10),
                false,
                null,
                null,
                MyContentSingletons.actionButtonContent,
                composer,
                196656,
                28,
            )
        }
    }

    private fun renderDate(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The date icon button's size is fixed at 24f, and clicks call the function held in
        // primary.
        val iconModifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24f)
        n0.w3_2.a(primary as Function0<*>, iconModifier, false, null, DateBarSingletons.iconContent, composer, 24624, 12)
        // The date in secondary is formatted with the shared display formatter on each
        // composition, and the text is placed after the icon in the row.
        val formattedDate = (secondary as LocalDate).format(DateFormats.displayFormatter)
        n0.t9_2.b(
            formattedDate, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            0, 0, 131070,
        )
    }
}
