/*
 * Holds one captured action and an integer kind, and acts as a three-argument function whose
 * behavior depends only on kind. The three-argument invoke casts its arguments and then either
 * handles the kind itself or forwards it. Kinds 0, 4 and 7 go to renderEntry, and kinds 1, 5 and 6
 * go to the typed invoke overload. Many branches keep a callback built from action between calls
 * and rebuild it only when g reports that action changed or the stored value is the sentinel
 * qh.i0_2.x. Only kind 8 returns something other than Unit: a Modifier that runs the action on
 * click.
 */
package app.ui.player

import actions.ActionInvoker
import app.account.SettingsViewModel
import app.account.SettingsViewState
import buttons.IconButtonContents
import controls.ActionControls
import dialogs.DialogIcons
import effects.ActionEffect
import androidx.compose.ui.Modifier
import icons.ActionIcons
import tv.app1001.android.R
import androidx.compose.runtime.Composer

/**
 * Groups several composable lambdas that all capture one action; [kind] selects which one runs.
 */
class ComposeLambda(
    @JvmField val action: () -> Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Reached only from invoke, for kinds 0, 4 and 7. The entry argument is never read. Kind 7 has
     * no case of its own, so it falls into the else branch.
     */
    fun renderEntry(entry: k5.l_2, composer: Composer) {
        // Sentinel compared by identity against the stored value to decide whether a callback must
        // be built for the first time.
        val empty = qh.i0_2.x
        when (kind) {
            0 -> {
                // Kind 0 hands only the action and the composer to k_2.N. The constants 0 and 1
                // are passed through unchanged.
                kotlin.jvm.internal.k_2.N(null, action, composer, 0, 1)
                return
            }
            4 -> {
                val composerImpl = composer as v0.o_2
                composerImpl.Z(-550968255)
                // If no owner is available, checkNotNull throws IllegalStateException with this
                // message before any view model lookup happens.
                val owner = checkNotNull(c5.a.a(composerImpl)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory = kotlin.jvm.internal.k_2.x0(owner, composerImpl)
                composerImpl.Z(564614654)
                val viewModel = m5.i_2.W2(SettingsViewModel::class.java, owner, factory, composerImpl)
                composerImpl.s(false)
                composerImpl.s(false)
                // The view state value is cast directly to SettingsViewState, so a state of any
                // other type fails here with ClassCastException.
                val state = m5.i_2.W0((viewModel as SettingsViewModel).viewState, composerImpl).value as SettingsViewState
                composerImpl.Y(1506489655)
                val actionChanged = composerImpl.g(action)
                val remembered = composerImpl.N()
                // The stored callback is reused only while action is unchanged. A new action, or a
                // first call that finds the sentinel, builds a fresh one from action with the
                // constant 24.
                @Suppress("UNCHECKED_CAST")
                val onAction = (if (actionChanged || remembered === empty) l0.i_2.v(action, 24, composerImpl) else remembered) as () -> Any?
                composerImpl.s(false)
                ag.e_2.g(state, onAction, composerImpl, SettingsViewState.stable)
                return
            }
            else -> {
                val composerImpl = composer as v0.o_2
                composerImpl.Y(615728604)
                val actionChanged = composerImpl.g(action)
                var remembered = composerImpl.N()
                // Unlike kind 4, this path builds an ActionEffect itself and passes it to i0 so it
                // can be found again on the next call.
                if (actionChanged || remembered === empty) {
                    remembered = ActionEffect(action, null)
                    composerImpl.i0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val effect = remembered as Function2<Any?, Any?, Any?>
                composerImpl.s(false)
                // Unit is passed as the first argument, so nothing other than the effect object
                // itself can change between calls.
                ag.e_2.H(Unit, effect, composerImpl)
                return
            }
        }
    }

    /**
     * p3 is cast to Number even where its value is ignored, so a non-numeric third argument throws
     * ClassCastException in every branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = qh.i0_2.x
        val companion = h1.k_2.b
        when (kind) {
            0 -> {
                val entry = p1 as k5.l_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderEntry(entry, composer)
                return Unit
            }
            1 -> {
                // Kinds 1, 5 and 6 accept a nullable a0.f1_2 as the first argument, and the typed
                // overload below picks the branch again by kind.
                invoke(p1 as a0.f1_2?, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            2 -> {
                p1 as a0.x0_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Worked example: flags 0x10 or 0x12 mask to 16 and can end early through S() when
                // D() is true, while flags 0x11 masks to 17 and always draws.
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Kind 2 only casts p1 as a check and never passes it on. The action goes straight
                // to m5.i_2.V.
                m5.i_2.V(action, composer, 0)
                return Unit
            }
            3 -> {
                p1 as t.p_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Fixed 150f value for the skip intro button, paired with the string resource and
                // the test tag "player_screen_skip_intro" below.
                val modifier = androidx.compose.foundation.layout.d_2.r(companion, 150f)
                val text = y6.c_2.b(R.string.skipIntroText, composer, 0)
                val composerImpl = composer as v0.o_2
                // Same reuse rule as kind 4, but the callback is built with constant 21 instead of
                // 24.
                composerImpl.Y(307833755)
                val actionChanged = composerImpl.g(action)
                val remembered = composerImpl.N()
                @Suppress("UNCHECKED_CAST")
                val onClick = (if (actionChanged || remembered === empty) l0.i_2.v(action, 21, composerImpl) else remembered) as () -> Any?
                composerImpl.s(false)
                // The three trailing integers are passed as given. The only inputs that vary are
                // the label text and the callback.
                ag.e_2.O(
                    modifier, false, false, false, false, 0L, 0L,
                    "player_screen_skip_intro", text, onClick, composerImpl,
                    12582918, 126,
                )
                return Unit
            }
            4 -> {
                val entry = p1 as k5.l_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderEntry(entry, composer)
                return Unit
            }
            5 -> {
                invoke(p1 as a0.f1_2?, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            6 -> {
                invoke(p1 as a0.f1_2?, p2 as Composer, (p3 as Number).toInt())
                return Unit
            }
            7 -> {
                val entry = p1 as k5.l_2
                val composer = p2 as Composer
                (p3 as Number).toInt()
                renderEntry(entry, composer)
                return Unit
            }
            8 -> {
                // Kind 8 reads p1 as the Modifier to extend and returns a new Modifier instead of
                // Unit.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as v0.o_2
                composerImpl.Y(1503444280)
                composerImpl.Y(-1778415931)
                val rememberedSource = composerImpl.N()
                // The interaction source is rebuilt only when the sentinel is found, never because
                // action changed, so it outlives changes to the action.
                val interactionSource = (if (rememberedSource === empty) l0.i_2.x(composerImpl) else rememberedSource) as z.l_2
                composerImpl.s(false)
                composerImpl.Y(-1778413848)
                val actionChanged = composerImpl.g(action)
                var rememberedClick = composerImpl.N()
                // The click handler is stored separately from the interaction source, so a new
                // action replaces only the handler.
                if (actionChanged || rememberedClick === empty) {
                    rememberedClick = ActionInvoker(action, 0)
                    composerImpl.i0(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = rememberedClick as () -> Any?
                composerImpl.s(false)
                // The result keeps the caller's modifier and adds the remembered interaction
                // source and click handler. The constant 28 is passed as given.
                val clickableModifier = androidx.compose.foundation.a.l(modifier, interactionSource, null, false, null, onClick, 28)
                composerImpl.s(false)
                // Balances the outer Y(1503444280) opened at the start of this branch.
                return clickableModifier
            }
            else -> {
                p1 as a0.c0_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Any kind not matched above, including negatives and values above 8, draws the
                // dialog: an outer column with 16f padding and 24f spacing between children.
                val modifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.d_2.f(companion),
                    16f,
                )
                val horizontalAlignment = eh.i_2.U
                val arrangement = a0.o_2.g(24f)
                val columnPolicy = a0.a0_2.a(arrangement, horizontalAlignment, composer, 54)
                val composerImpl = composer as v0.o_2
                val keyHash = composerImpl.P
                val localMap = composerImpl.n()
                val materializedModifier = jm.b_2.T(composer, modifier)
                val nodeFactory = f2.f_2.b
                // hasApplier is computed once and reused for the nested row. Without a v0.e_2
                // applier, sb.a.d1() runs and a NullPointerException is always thrown.
                val hasApplier = composerImpl.a_2 is v0.e_2
                if (!hasApplier) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                composerImpl.c0()
                // O chooses between m(nodeFactory) and l0(). The measure policy, local map and
                // modifier setters below run in both cases.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = f2.f_2.f
                sb.a.K1(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = f2.f_2.e
                sb.a.K1(composer, localMap, setLocalMap)
                val setKeyHash = f2.f_2.i
                // The key hash setter runs only when O is true or the value returned by N()
                // differs from keyHash, so unchanged hashes are not written again.
                if (composerImpl.O || composerImpl.N() != keyHash) {
                    l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = f2.f_2.c
                sb.a.K1(composer, materializedModifier, setModifier)
                // The row repeats the column's node setup steps with its own policy, key hash,
                // local map and modifier, and reuses the same setter objects.
                val rowModifier = androidx.compose.foundation.layout.d_2.f(companion)
                val rowPolicy = a0.c1_2.a(a0.o_2.g, eh.i_2.R, composer, 54)
                val rowKeyHash = composerImpl.P
                val rowLocalMap = composerImpl.n()
                val rowMaterializedModifier = jm.b_2.T(composer, rowModifier)
                if (!hasApplier) {
                    sb.a.d1()
                    throw NullPointerException()
                }
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                sb.a.K1(composer, rowPolicy, setMeasurePolicy)
                sb.a.K1(composer, rowLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                    l0.i_2.y(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                sb.a.K1(composer, rowMaterializedModifier, setModifier)
                // The title gets 8f of end padding so it keeps space from the dismiss icon that
                // follows it in the same row.
                val title = y6.c_2.b(R.string.chromecastStarzplayBlockerTitle, composer, 0)
                val titleSize = kotlin.jvm.internal.k_2.W0(20)
                val titleWeight = s2.d0_2.e
                s0.x2_2.a(
                    title, androidx.compose.foundation.layout.a.t(companion, 0f, 0f, 8f, 0f, 11), g2.z0_2.s(composer).f(),
                    titleSize, null, titleWeight, null, 0L, null, y2.i_2(5), 0L, 0, false, 0, 0, null, null, composer,
                    199728, 0, 130512,
                )
                // The dismiss icon calls the same action as the confirm button, so both ways of
                // closing the dialog behave the same.
                sb.a.B(action, null, false, null, null, DialogIcons.dismissIcon, composer, 196608, 30)
                composerImpl.s(true)
                val descriptionModifier = androidx.compose.foundation.layout.d_2.f(companion)
                val description = y6.c_2.b(R.string.chromecastStarzplayBlockerDescription, composer, 0)
                val descriptionSize = kotlin.jvm.internal.k_2.W0(16)
                val descriptionWeight = s2.d0_2.c
                s0.x2_2.a(
                    description, descriptionModifier, g2.z0_2.s(composer).f(), descriptionSize, null, descriptionWeight,
                    null, 0L, null, y2.i_2(5), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130512,
                )
                // The confirm button gets action directly, with no remembered wrapper, unlike the
                // kind 3 button.
                ag.e_2.O(
                    androidx.compose.foundation.layout.d_2.f(companion), false, false, false, false, 0L, 0L,
                    "casting_limitation_dialog_understood_button", y6.c_2.b(R.string.understood, composer, 0),
                    action, composer, 12582918, 126,
                )
                // This second s(true) closes the column. The earlier one, just after the dismiss
                // icon, closes the row.
                composerImpl.s(true)
                return Unit
            }
        }
    }

    /**
     * Used for kinds 1, 5 and 6. Each branch first applies the same mask 0x51 check on changed as
     * the three-argument invoke.
     */
    fun invoke(scope: a0.f1_2?, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Kind 1 passes the action to ActionButtonContent with no wrapper.
                ActionControls.ActionButtonContent(action, composer, 0)
                return
            }
            5 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.n(h1.k_2.b, 24f)
                // Kind 5 passes the action directly as the first argument, together with a 24f
                // modifier and a sized icon.
                n0.w3_2.a(action, modifier, false, null, IconButtonContents.sizedIcon, composer, 24624, 12)
                return
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                // Kind 6 and any other kind routed here wrap the action in a stored callback built
                // with constant 26.
                val composerImpl = composer as v0.o_2
                composerImpl.Y(1723480032)
                val actionChanged = composerImpl.g(action)
                val remembered = composerImpl.N()
                @Suppress("UNCHECKED_CAST")
                val onClick = (if (actionChanged || remembered === qh.i0_2.x) l0.i_2.v(action, 26, composerImpl) else remembered) as () -> Any?
                composerImpl.s(false)
                // Same call as kind 5, but with the remembered callback, no modifier and the
                // action icon.
                n0.w3_2.a(onClick, null, false, null, ActionIcons.actionIcon, composerImpl, 24576, 14)
                return
            }
        }
    }
}
