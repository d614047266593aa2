/*
 * Renders one of four pieces of auth-screen UI as a composable function object, with the branch
 * chosen by the integer kind. The untyped payload and state are cast inside each branch, so each
 * kind must get matching types. Kind 0 takes a RowScope lambda and a RowScope. Kind 1 takes a
 * String and a PremiumContentType. Kind 2 takes a CreatePasswordState and an edit callback, and
 * any other kind takes an AuthState and a callback. The compact flag means something different in
 * each branch.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.viewmodel.AuthState
import app.detail.ui.ControlsSpacing
import app.password.CreatePasswordState
import app.systemui.Colors
import app1001.common.domain.model.subscription.PremiumContentType
import com.google.accompanist.placeholder.material.placeholder
import tv.app1001.android.R

/**
 * Fields are read only inside invoke, so a kind paired with the wrong argument types fails with
 * ClassCastException during composition, not at construction.
 */
class AuthScreenContent(
    private val payload: Any?,
    private val state: Any?,
    private val compact: Boolean,
    private val kind: Int,
    ) : (Composer, Int) -> Unit {

    /**
     * Builds a kind 0 instance: content becomes payload and RowScopeInstance becomes state, so the
     * lambda always runs with that shared RowScope receiver.
     */
    constructor(compact: Boolean, content: @Composable RowScope.() -> Unit) : this(content, RowScopeInstance, compact, 0)

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // compact true gives high content alpha and false gives medium, applied to everything
            // the lambda emits.
            0 -> CompositionLocalProvider(LocalContentAlpha provides if (compact) ContentAlpha.high else ContentAlpha.medium) {
                (payload as @Composable RowScope.() -> Unit)(state as RowScope)
            }
            1 -> {
                val modifier0 = Modifier.fillMaxWidth()
                val text = payload as String
                // The isOsn and isTod checks below are independent, so zero, one or two partner
                // logos may show.
                val packageTypes = state as PremiumContentType
                Column(modifier = modifier0) {
                    // An empty title drops this spacer, the app icon and the title text, leaving
                    // only any partner logos.
                    if (text.isNotEmpty()) Spacer(Modifier.height(ControlsSpacing.small))
                    if (packageTypes.isOsn()) PartnerLogo(Modifier.padding(bottom = 4.dp).padding(horizontal = ControlsSpacing.horizontal), R.drawable.osn_logo)
                    // This logo gets a fixed 20 dp height at ratio 1.8, so it is 36 dp wide; the
                    // other logo keeps its own size.
                    if (packageTypes.isTod()) PartnerLogo(Modifier.padding(bottom = 4.dp).padding(horizontal = ControlsSpacing.horizontal).height(20.dp).aspectRatio(1.8f), R.drawable.tod_logo)
                    if (text.isNotEmpty()) {
                        // The icon box is 40 dp tall and 72 dp wide (40 × 1.8), and the 16 dp
                        // horizontal padding is applied inside that box.
                        Icon(painterResource(R.drawable.logo_1001), "app_logo", Modifier.height(40.dp).aspectRatio(1.8f).padding(horizontal = 16.dp), MaterialTheme.colors.c())
                        // The title spans 70% of the column width, and while compact is true the
                        // placeholder modifier covers it.
                        Text(
                            text,
                            Modifier.fillMaxWidth(0.7f).padding(horizontal = ControlsSpacing.horizontal).placeholder(compact, Colors.placeholderColor(MaterialTheme.colors.d())),
                            color = MaterialTheme.colors.f(),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.e,
                            style = MaterialTheme.typography.b,
                        )
                    }
                }
            }
            2 -> {
                val modifier1 = Modifier.padding(top = 100.dp)
                val arrangement = Arrangement.spacedBy(16.dp)
                val createPasswordState = payload as CreatePasswordState
                val kFunction1 = state as (TextFieldValue) -> Unit
                Column(modifier = modifier1, verticalArrangement = arrangement) {
                    Text(stringResource(R.string.createPassword), color = MaterialTheme.colors.f(), fontSize = 20.sp, fontWeight = FontWeight.e, textAlign = TextAlign.Center)
                    Text(stringResource(R.string.createSecurePassword), color = MaterialTheme.colors.f(), fontSize = 16.sp, fontWeight = FontWeight.c, textAlign = TextAlign.Start)
                    // The field shows the state's current value and sends edits through the
                    // callback; the tags let UI tests find the input and its toggle.
                    PasswordTextField(createPasswordState.passwordTextFieldValue, kFunction1, createPasswordState, compact, inputTestTag = "create_password_input_tf", toggleTestTag = "create_password_toggle_ic")
                    val authError1 = createPasswordState.authError
                    // Error text needs both a non-null authError and isError true; an authError
                    // left set with isError false shows nothing, although its message is still
                    // resolved.
                    if (null != authError1) {
                        val errorMessage1 = authError1.getErrorMessage(LocalContext.current)
                        if (createPasswordState.isError) Text(errorMessage1, Modifier.padding(start = 8.dp, top = 4.dp), color = MaterialTheme.colors.k(), fontSize = 10.sp, textAlign = TextAlign.Start)
                    }
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2, including negative values, builds the sign-in
                // password step from an AuthState.
                val authState = payload as AuthState
                val kFunction2 = state as (TextFieldValue) -> Unit
                Column {
                    Text(stringResource(R.string.enterYourPassword), Modifier.padding(bottom = 16.dp), color = MaterialTheme.colors.f(), fontSize = 18.sp, fontWeight = FontWeight.e, textAlign = TextAlign.Center)
                    PasswordTextField(authState.passwordTextFieldValue, kFunction2, authState, compact, inputTestTag = "password_input_tf", toggleTestTag = "password_toggle_ic")
                    val authError2 = authState.authError
                    if (null != authError2) {
                        // Here the message is looked up only after isError is confirmed, and it is
                        // centered in the shared error color.
                        if (authState.isError) {
                            val errorMessage2 = authError2.getErrorMessage(LocalContext.current)
                            Text(errorMessage2, Modifier.padding(bottom = 4.dp), textAlign = TextAlign.Center, style = TextStyle(color = Colors.errorColor, fontSize = 14.sp))
                        }
                    }
                }
            }
        }
    }
}
