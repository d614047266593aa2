/*
 * Runs one of three login-screen bodies chosen by id, which also fixes how the stored values and
 * p1..p3 are read. Id 0 fetches a label from source, requires it to be non-blank and passes it on
 * to ItemComposables.labeledItem. Id 1 takes a new selection range and returns whether it applied
 * it. Id 2, built by the secondary constructor, emits the password rules of a ResetPasswordState
 * and then a continue button.
 */
package app.login.ui2

import aj.f0_2
import aj.g0_2
import androidx.compose.ui.Modifier
import i0.HandleState
import i0.k1_2
import app.movie.screens.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import tv.app1001.android.R
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.auth.otp.DismissThenCallback
import app.resetpassword.ResetPasswordState

/**
 * Lambda bodies of the login screens; [id] selects which body runs.
 */
class LoginFormContent(
  val id: Int,
  val source: Any?,
  val modifier: Any?,
  val data: Any?,
  val extra: Any?,
  val enabled: Boolean,
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

  /**
   * Builds id 2, storing state in source, scope in modifier, controller in data and onContinue in
   * extra, the order the else branch casts them back.
   */
  constructor(
    state: ResetPasswordState,
    scope: f0_2,
    enabled: Boolean,
    controller: m1.g_2,
    onContinue: Function0<*>,
  ) : this(2, state, scope, controller, onContinue, enabled)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (id) {
      0 -> {
        val scope = p1 as ItemScope
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // If the caller left the two low bits for scope unset, the composer's g(scope) decides
        // whether 4 or 2 goes there.
        if ((changed and 6) == 0) {
          changed = changed or if ((composer as ComposerImpl).g(scope)) 4 else 2
        }
        // When changed and 0x13 equals 18 and D() is true, only S() runs and the body returns
        // without building the item.
        if ((changed and 0x13) == 18) {
          val composerImpl = composer as ComposerImpl
          if (composerImpl.D()) {
            composerImpl.S()
            return Unit
          }
        }
        @Suppress("UNCHECKED_CAST")
        val label = (source as Function2<Composer, Int, String>).invoke(composer, 0)
        check(!label.isBlank()) { "Label must not be blank" }
        // Shifting changed left by six moves the scope bits up: changed 4 becomes 256, which the
        // 0x380 mask keeps.
        ItemComposables.labeledItem(
          label,
          enabled,
          scope,
          modifier as Modifier,
          data as Function3<*, *, *, *>,
          extra as Function0<*>,
          composer,
          changed shl 6 and 0x380,
          0,
        )
        Unit
      }

      1 -> {
        var start = (p1 as Number).toInt()
        var end = (p2 as Number).toInt()
        val relativeToOriginal = p3 as Boolean
        if (!relativeToOriginal) {
          start = (source as OffsetMapping).h(start)
        }
        if (!relativeToOriginal) {
          end = (source as OffsetMapping).h(end)
        }
        if (enabled) {
          val value = modifier as TextFieldValue
          val selection = value.b
          // The current selection comes from value.b, with the start in its upper 32 bits and the
          // end through TextRange.c. An unchanged range skips everything and returns false.
          if (start != (selection shr 32).toInt() || end != TextRange.c(selection)) {
            val handleState = HandleState.None
            // Both offsets must lie within 0..text.length. For text of length 5 the range 2..7
            // fails here and only resets the manager below.
            if (minOf(start, end) >= 0) {
              val text = value.a_2
              if (maxOf(start, end) <= text.length) {
                // A non-empty range given in transformed offsets calls h(true). A collapsed range,
                // or one relative to the original text, calls x(false) and sets HandleState.None
                // instead.
                if (!relativeToOriginal && start != end) {
                  (data as TextFieldSelectionManager).h(true)
                } else {
                  val manager = data as TextFieldSelectionManager
                  manager.x(false)
                  manager.t(handleState)
                }
                (extra as k1_2).t.invoke(TextFieldValue(text, m5.i_2.g0(start, end), null))
                return true
              }
            }
            val manager = data as TextFieldSelectionManager
            manager.x(false)
            manager.t(handleState)
          }
        }
        false
      }

      else -> {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16) {
          val composerImpl = composer as ComposerImpl
          if (composerImpl.D()) {
            composerImpl.S()
            return Unit
          }
        }
        val baseModifier = h1.k_2.b
        val spacing = 8f
        val arrangement = a0.o_2.g(spacing)
        val state = source as ResetPasswordState
        val scope = modifier as f0_2
        val isEnabled = enabled
        val controller = data as m1.g_2
        val onContinue = extra as Function0<*>
        val measurePolicy = a0.a0_2.a(arrangement, eh.i_2.T, composer, 6)
        val composerImpl = composer as ComposerImpl
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = jm.b_2.T(composer, baseModifier)
        val constructor = f2.f_2.b
        if (composerImpl.a_2 !is Applier<*>) {
          sb.a.d1()
          throw NullPointerException()
        }
        composerImpl.c0()
        // The O flag chooses m(constructor) over l0(). The K1 calls that follow pass the measure
        // policy, the local map and the modifier under the f2.f_2 keys.
        if (composerImpl.O) {
          composerImpl.m(constructor)
        } else {
          composerImpl.l0()
        }
        sb.a.K1(composer, measurePolicy, f2.f_2.f)
        sb.a.K1(composer, localMap, f2.f_2.e)
        val setKeyHash = f2.f_2.i
        if (composerImpl.O || composerImpl.N() != keyHash) {
          l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
        }
        sb.a.K1(composer, materialized, f2.f_2.c)
        composerImpl.Y(-1304748391)
        for (pair in state.passwordRules) {
          val rule = pair.first
          val isMet = pair.second
          // Each rule gets its met flag, its key resolved through y6.c_2.d, and a flag that is
          // true only for an unmet rule once the password is non-empty, so with an empty password
          // that flag is false for every rule.
          g0_2.R(
            isMet,
            y6.c_2.d(rule.key, arrayOf<Any?>(), composer),
            !isMet && state.password.length > 0,
            androidx.compose.foundation.layout.d_2.f(baseModifier),
            composer,
            3072,
            0,
          )
        }
        composerImpl.s(false)
        androidx.compose.foundation.layout.a.f(
          androidx.compose.foundation.layout.d_2.g(baseModifier, spacing),
          composer,
        )
        // The button carries the tag reset_password_continue_button and follows state.isLoading
        // and enabled. Its action wraps controller and onContinue in DismissThenCallback, passed
        // with scope through m5.i_2.f1.
        ag.e_2.O(
          androidx.compose.foundation.layout.d_2.f(baseModifier),
          state.isLoading,
          isEnabled,
          false,
          false,
          0L,
          0L,
          "reset_password_continue_button",
          y6.c_2.b(R.string.continueButton, composer, 0),
          m5.i_2.f1(scope, DismissThenCallback(controller, onContinue, 3)),
          composer,
          12582918,
          120,
        )
        composerImpl.s(true)
        Unit
      }
    }
  }
}
