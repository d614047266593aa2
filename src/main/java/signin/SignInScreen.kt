/*
 * Builds the sign-in flow as a nested navigation graph of seven destinations, six of them
 * composable steps that each get their own view model through hiltViewModel, plus a plain success
 * screen. Each step shows its view model's state, sends user input to it as events, and collects
 * its one-off values through Effects. A value that ends a step becomes the next route: the current
 * entry's phone number and two boolean flags are filled into the next pattern by Flags.fill, and
 * the finished string goes to a caller's callback, which does the navigating. The flags are read
 * from each entry and written into every next route, so they carry through the whole flow.
 */
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.auth.viewmodel.LoginViewModel
import app.auth.viewmodel.PasswordLoginSuccess
import app.auth.viewmodel.ResetPasswordOtpSent
import app.country.CountryItem
import app.login.LoginEventHandler
import app.login.ui2.validatePassword
import app.login2.CountryCodeChange
import app.login2.LoginClick
import app.login2.OtpResetRequested
import app.login2.PhoneNumberState
import app.login2.PhoneNumberViewModel
import app.login2.UserHasPassword
import app.login2.UsernameTextChange
import app.navigation.actions.PhoneSignInParams
import app.navigation.actions.SignInQueryParams
import app.navigation.actions.SignInRoute
import app.otp.OnOtpValidated
import app.otp.OnRequestNewCode
import app.otp.OnUpdateOTPCode
import app.otp.OnUpdateStateForOTPField
import app.otp.OnValidateOTPCode
import app.otp.OtpValidationState
import app.otp.OtpViewModel
import app.password.CreatePasswordState
import app.password.CreatePasswordViewModel
import app.password.OnSubmitPassword
import app.password.PasswordChanged
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.OnResetPasswordSuccess
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordViewModel
import app.resetpassword.ui.ResetPasswordEventHandler
import app.verification.ChangePhoneNumberClickEvent
import app.verification.CodeVerified
import app.verification.OtpFieldUpdateEvent
import app.verification.OtpSubmitEvent
import app1001.common.domain.model.cms.Page
import app1001.common.service.login.model.AuthApiError
import kotlinx.coroutines.flow.receiveAsFlow
import routes.routeDeepLinks
import app.flows.ScopeHolder
import mobile.app.Mobile1001Activity
import pages.activity
import app.resetpassword.PasswordChanged as NewPasswordChanged

/** The two flags every route of the flow carries (AuthNavGraph's query placeholders). */
private const val FLAGS = "proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"

/** The nested sign-in graph: the route the app navigates to (NavigationMenuMapper, SignInRoute). */
const val SIGN_IN_ROUTE = "sign-in?$FLAGS"

/** The phone number step, the nested graph's start (NavigationAction pushes it directly). */
const val SIGN_IN_DESTINATION = "sign-in_destination"
/**
 * Routes with {phone_number} in their path get the number filled in by Flags.fill;
 * CREATE_PASSWORD_ROUTE, RESET_PASSWORD_ROUTE and RESET_PASSWORD_SUCCESS_ROUTE carry only the two
 * flags.
 */
const val OTP_VALIDATION_ROUTE = "otp-validation/{phone_number}?$FLAGS"
const val CREATE_PASSWORD_ROUTE = "create-password/?$FLAGS"
const val PASSWORD_ROUTE = "password_screen/{phone_number}?$FLAGS"
const val OTP_RESET_PASSWORD_ROUTE = "otp-reset-password/{phone_number}?$FLAGS"
const val RESET_PASSWORD_ROUTE = "reset-password?$FLAGS"
const val RESET_PASSWORD_SUCCESS_ROUTE = "reset-password-success?$FLAGS"

/** The flags of an entry of the flow (false where absent). */
private class Flags(val proceed: Boolean, val back: Boolean, val phone: String) {
    /** pattern with the phone number and both flags filled in, as AuthRouteAction and PasswordRouteAction write them. */
    fun fill(pattern: String, phoneNumber: String = phone): String = pattern
        .replace("{phone_number}", phoneNumber)
        .replace("{proceed_to_subscription}", proceed.toString())
        .replace("{back_to_content_details}", back.toString())
}

/**
 * Bundle.getBoolean already gives false for a missing key, so the elvis only covers a null bundle;
 * getString gives null for a missing key, which becomes an empty phone, as on the routes without
 * {phone_number}.
 */
private fun NavBackStackEntry.flags() = Flags(
    arguments?.getBoolean("proceed_to_subscription") ?: false,
    arguments?.getBoolean("back_to_content_details") ?: false,
    arguments?.getString("phone_number") ?: "",
)

/**
 * Sign-in (AuthNavGraph's destinations, in its order) as a nested graph at [SIGN_IN_ROUTE]:
 * the phone number step, then OTP validation and create password for a number without a
 * password, or password sign-in for one with it; forgot password goes through the reset code,
 * the new password and the success screen back to sign-in.
 * Next steps: [onContinue] the password screen, [onSignUp] OTP validation, [onRegister] create
 * password, [onForgotPassword] the reset code, [onResetPassword] the new password, [onClose] reset
 * success, [onSignedIn] back to sign-in; [onAuthenticated] once the user is signed in.
 */
fun NavGraphBuilder.signInScreen(
    page: Page,
    onSignedIn: (String) -> Unit,
    onSignUp: (String) -> Unit,
    onBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onForgotPassword: (String) -> Unit,
    onAuthenticated: () -> Unit,
    onContinue: (String) -> Unit,
    onRegister: (String) -> Unit,
    onResetPassword: (String) -> Unit,
    onClose: (String) -> Unit,
) {
    // filterIsInstance keeps only the NamedNavArgument elements of SignInRoute's query parameters,
    // and each pattern routeDeepLinks returns for SIGN_IN_ROUTE becomes one deep link of the
    // graph.
    navigation(
        startDestination = SIGN_IN_DESTINATION,
        route = SIGN_IN_ROUTE,
        arguments = SignInRoute.queryParams.filterIsInstance<androidx.navigation.NamedNavArgument>(),
        deepLinks = routeDeepLinks(SIGN_IN_ROUTE).map { link -> androidx.navigation.navDeepLink { uriPattern = link } },
    ) {
        // The start step declares no arguments; the phone it navigates with comes from the step's
        // effect, not from this entry.
        composable(SIGN_IN_DESTINATION) { entry ->
            val flags = entry.flags()
            // A number with a password leads to PASSWORD_ROUTE, one without to
            // OTP_VALIDATION_ROUTE. With phone "123" and both flags false the first gives
            // "password_screen/123?proceed_to_subscription=false&back_to_content_details=false".
            PhoneNumberStep(
                page = page,
                onHasPassword = { phone -> onContinue(flags.fill(PASSWORD_ROUTE, phone)) },
                onNeedsCode = { phone -> onSignUp(flags.fill(OTP_VALIDATION_ROUTE, phone)) },
                onBack = onBack,
                onPrivacyClick = onPrivacyClick,
                onTermsClick = onTermsClick,
            )
        }
        composable(OTP_VALIDATION_ROUTE, arguments = phoneArguments()) { entry ->
            val flags = entry.flags()
            // The next route has no {phone_number}, so fill only writes the flags; the phone is
            // not carried to create password.
            OtpValidationStep(flags.phone, onValidated = { onRegister(flags.fill(CREATE_PASSWORD_ROUTE)) }, onBack = onBack)
        }
        composable(CREATE_PASSWORD_ROUTE, arguments = flagArguments()) { entry ->
            val flags = entry.flags()
            // The create-password effect chooses the branch: a true value calls onAuthenticated,
            // any other value rebuilds the sign-in route with the same flags through
            // SignInRoute.INSTANCE.buildRoute.
            CreatePasswordStep(
                onSignedIn = onAuthenticated,
                onPasswordSet = { onSignedIn(SignInRoute.INSTANCE.buildRoute(flags.proceed, flags.back)) },
                onBack = onBack,
            )
        }
        composable(PASSWORD_ROUTE, arguments = phoneArguments()) { entry ->
            val flags = entry.flags()
            // Forgot password sends the reset code from this step, so the reset code step only
            // starts its countdown.
            PasswordStep(
                phone = flags.phone,
                onSignedIn = onAuthenticated,
                onResetCodeSent = { onForgotPassword(flags.fill(OTP_RESET_PASSWORD_ROUTE)) },
                onBack = onBack,
            )
        }
        composable(OTP_RESET_PASSWORD_ROUTE, arguments = phoneArguments()) { entry ->
            val flags = entry.flags()
            // The phone stays in the reset code route so the step can show it, resend to it and
            // submit the code for it.
            ResetCodeStep(flags.phone, onVerified = { onResetPassword(flags.fill(RESET_PASSWORD_ROUTE)) }, onBack = onBack)
        }
        composable(RESET_PASSWORD_ROUTE, arguments = flagArguments()) { entry ->
            val flags = entry.flags()
            // The success route has no phone, so fill only writes this entry's flags.
            ResetPasswordStep(onReset = { onClose(flags.fill(RESET_PASSWORD_SUCCESS_ROUTE)) }, onBack = onBack)
        }
        composable(RESET_PASSWORD_SUCCESS_ROUTE, arguments = flagArguments()) { entry ->
            val flags = entry.flags()
            // The success screen has no view model; its button goes back to sign-in with this
            // entry's flags.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Your password has been reset")
                Button(
                    onClick = { onSignedIn(SignInRoute.INSTANCE.buildRoute(flags.proceed, flags.back)) },
                    modifier = Modifier.testTag("reset_success_sign_in"),
                ) { Text("Sign in") }
            }
        }
    }
}

/**
 * Arguments for the routes with a phone in their path: only the NamedNavArgument elements of
 * PhoneSignInParams' query parameters.
 */
private fun phoneArguments() = PhoneSignInParams.queryParams.filterIsInstance<androidx.navigation.NamedNavArgument>()

/**
 * Arguments for the routes that carry only the two flags, taken the same way from
 * SignInQueryParams.
 */
private fun flagArguments() = SignInQueryParams.queryParams.filterIsInstance<androidx.navigation.NamedNavArgument>()

/** Collects the view model's one-off values (its valueChannel) while the step is shown. */
@Composable
private fun Effects(viewModel: ScopeHolder, onEffect: (Any?) -> Unit) {
    // Keyed on the view model, so collection starts once per view model and is cancelled when the
    // step leaves composition. With receiveAsFlow each value is received by one collector only.
    LaunchedEffect(viewModel) {
        viewModel.valueChannel.receiveAsFlow().collect { onEffect(it) }
    }
}

@Composable
private fun ErrorText(error: AuthApiError?) {
    // Nothing is shown for a null error; otherwise getErrorMessage turns the error into text with
    // the current context.
    if (error != null) {
        Text(error.getErrorMessage(LocalContext.current), modifier = Modifier.testTag("sign_in_error"))
    }
}

/** Stands for the phone number screen (LoginScreens.LoginScreen in LoginFlowContent) until it compiles. */
@Composable
private fun PhoneNumberStep(
    page: Page,
    onHasPassword: (String) -> Unit,
    onNeedsCode: (String) -> Unit,
    onBack: () -> Unit,
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    viewModel: PhoneNumberViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // The state must be a PhoneNumberState; any other type makes this cast throw.
    val phoneState = state as PhoneNumberState
    // Remembered per view model, so the handler is not rebuilt on each recomposition.
    val onEvent = remember(viewModel) { LoginEventHandler(viewModel) }
    // Only CountryItem entries of countryData are offered in the picker.
    val countries = phoneState.countryData.filterIsInstance<CountryItem>()
    // The picker starts at Iraq's code (the only one the number check applies to), else the first country.
    LaunchedEffect(countries.isEmpty()) {
        // Runs only while no code is chosen, so a code the user picked is kept when the effect
        // runs again after the list fills.
        if (phoneState.countryCodeValue.isEmpty() && countries.isNotEmpty()) {
            // With countries [A +1, B +964] this sends +964; with no +964 in the list it sends the
            // first country's code, +1.
            onEvent(CountryCodeChange((countries.firstOrNull { it.phoneCode == "+964" } ?: countries.first()).phoneCode))
        }
    }
    // Only UserHasPassword and OtpResetRequested move on; any other value is ignored.
    Effects(viewModel) { effect ->
        when (effect) {
            is UserHasPassword -> onHasPassword(effect.phoneNumber)
            is OtpResetRequested -> onNeedsCode(effect.phoneNumber)
        }
    }
    // Whether the country dropdown is open; plain remember, so it is not kept across a
    // configuration change.
    var picking by remember { mutableStateOf(false) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("sign_in_back")) { Text("Back") }
        Text(page.title.ifEmpty { "Sign in" })
        Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            TextButton(onClick = { picking = true }, modifier = Modifier.testTag("country_code")) {
                // Shows "+" until a country code is set in the state.
                Text(phoneState.countryCodeValue.ifEmpty { "+" })
            }
            DropdownMenu(expanded = picking, onDismissRequest = { picking = false }) {
                // Choosing a country closes the menu first, then sends its code to the view model.
                countries.forEach { country ->
                    DropdownMenuItem(onClick = {
                        picking = false
                        onEvent(CountryCodeChange(country.phoneCode))
                    }) { Text("${country.name} ${country.phoneCode}") }
                }
            }
            // The field shows the view model's value, so each edit goes through UsernameTextChange
            // and back before it appears.
            TextField(
                value = phoneState.userPhoneNumberTextFieldValue,
                onValueChange = { onEvent(UsernameTextChange(it)) },
                label = { Text("Phone number") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("phone_number"),
            )
        }
        ErrorText(phoneState.authError)
        // Enabled once any text is typed; where the number leads arrives later as an effect.
        Button(
            onClick = { onEvent(LoginClick.INSTANCE) },
            enabled = phoneState.userPhoneNumberTextFieldValue.text.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().testTag("phone_login"),
        ) { Text("Continue") }
        Row {
            TextButton(onClick = onTermsClick, modifier = Modifier.testTag("terms")) { Text("Terms and conditions") }
            TextButton(onClick = onPrivacyClick, modifier = Modifier.testTag("privacy")) { Text("Privacy policy") }
        }
    }
}

/** Stands for MoreScreenKt.OtpValidationScreen (AuthScreenLambda, kind 1) until it compiles. */
@Composable
private fun OtpValidationStep(phone: String, onValidated: () -> Unit, onBack: () -> Unit, viewModel: OtpViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // The state must be an OtpValidationState; any other type makes this cast throw.
    val otp = state as OtpValidationState
    // The phone step only checked the number: the code is asked for when this step opens.
    LaunchedEffect(phone) {
        // Requests are skipped while one is loading or after one succeeded, so coming back to the
        // step does not send a second code; a new phone runs the check again.
        if (!otp.isOtpRequestSuccess && !otp.isOtpRequestLoading) viewModel.handleEvent(OnRequestNewCode(phone))
    }
    // Only OnOtpValidated leads on to create password.
    Effects(viewModel) { effect -> if (effect is OnOtpValidated) onValidated() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("otp_change_number")) { Text("Change number") }
        Text("Enter the code sent to $phone")
        // Each edit first stores the code, then sends OnUpdateStateForOTPField, in that order.
        TextField(
            value = otp.code,
            onValueChange = {
                viewModel.handleEvent(OnUpdateOTPCode(it))
                viewModel.handleEvent(OnUpdateStateForOTPField.INSTANCE)
            },
            isError = otp.isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("otp_code"),
        )
        if (otp.isError) Text("The code is not valid", modifier = Modifier.testTag("otp_error"))
        if (otp.isOtpRequestError) Text("The code could not be sent", modifier = Modifier.testTag("otp_request_error"))
        // Disabled while the code is empty or a validation is loading, so one code is not
        // submitted twice.
        Button(
            onClick = { viewModel.handleEvent(OnValidateOTPCode(phone)) },
            enabled = otp.code.isNotEmpty() && !otp.isLoading,
            modifier = Modifier.fillMaxWidth().testTag("otp_verify"),
        ) { Text("Verify") }
        // With the countdown on and timerValue 30 this shows "Resend code in 30 s"; at 0, or with
        // the countdown off, the resend button shows instead.
        if (otp.startCountDown && otp.timerValue > 0) {
            Text("Resend code in ${otp.timerValue} s", modifier = Modifier.testTag("otp_timer"))
        } else {
            TextButton(
                onClick = { viewModel.handleEvent(OnRequestNewCode(phone)) },
                enabled = !otp.isOtpRequestLoading,
                modifier = Modifier.testTag("otp_resend"),
            ) { Text("Resend code") }
        }
    }
}

/** The password rules with whether password passes each; a rule's label is its key in the app's texts (the CMS dictionary). */
@Composable
private fun PasswordRules(password: String, rules: List<*>) {
    // The host activity must be a Mobile1001Activity; any other activity makes this cast throw.
    val texts = (LocalContext.current.activity() as Mobile1001Activity).stringResourceProvider
    // validatePassword pairs each rule with whether password passes it; a passed rule gets "✓ ", a
    // failed one "• ".
    validatePassword(password, rules).forEach { (rule, passed) ->
        Text((if (passed) "✓ " else "• ") + texts.getString(rule.key), modifier = Modifier.testTag("password_rule"))
    }
}

/** Stands for MoreScreenKt.CreatePasswordContent (NavigationScreenLambda, kind 1) until it compiles. */
@Composable
private fun CreatePasswordStep(
    onSignedIn: () -> Unit,
    onPasswordSet: () -> Unit,
    onBack: () -> Unit,
    viewModel: CreatePasswordViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // The state must be a CreatePasswordState; any other type makes this cast throw.
    val create = state as CreatePasswordState
    // Any value from the view model ends this step: only true counts as signed in.
    Effects(viewModel) { signedIn -> if (signedIn == true) onSignedIn() else onPasswordSet() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("create_password_back")) { Text("Back") }
        Text("Create a password")
        // Edits go to the view model as PasswordChanged; the field shows its
        // passwordTextFieldValue.
        TextField(
            value = create.passwordTextFieldValue,
            onValueChange = { viewModel.processEvent(PasswordChanged(it)) },
            label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("create_password"),
        )
        // The rules are checked against the state's password, so the list follows each edit.
        PasswordRules(create.password, create.passwordRules)
        ErrorText(create.authError)
        // Enabled from the view model's isPasswordValid, not from the rules shown above.
        Button(
            onClick = { viewModel.processEvent(OnSubmitPassword.INSTANCE) },
            enabled = create.isPasswordValid,
            modifier = Modifier.fillMaxWidth().testTag("create_password_submit"),
        ) { Text("Continue") }
    }
}

/** Stands for the password screen (AuthNavGraph's password_screen, LoginFlowContent kind 1's LoginContent) until it compiles. */
@Composable
private fun PasswordStep(
    phone: String,
    onSignedIn: () -> Unit,
    onResetCodeSent: () -> Unit,
    onBack: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // The screen state and the loading flag come from two separate flows.
    val state by viewModel.uiState().collectAsState()
    val loading by viewModel.loadingState().collectAsState()
    // Writes the route's phone into the view model's phone input when the step opens or the phone
    // changes.
    LaunchedEffect(phone) { viewModel.mutableUiState.value.phoneInput.value = TextFieldValue(phone) }
    // The effects are objects, so each branch matches by equality; other values are ignored.
    Effects(viewModel) { effect ->
        when (effect) {
            PasswordLoginSuccess -> onSignedIn()
            ResetPasswordOtpSent -> onResetCodeSent()
        }
    }
    // The password is held only in this composable until login passes it to the view model.
    var password by remember { mutableStateOf("") }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("password_back")) { Text("Back") }
        Text(phone)
        TextField(
            value = password,
            onValueChange = { password = it },
            label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("password"),
        )
        // Disabled while the password is empty or loadingState is true.
        Button(
            onClick = { viewModel.login(password) },
            enabled = password.isNotEmpty() && !loading,
            modifier = Modifier.fillMaxWidth().testTag("password_login"),
        ) { Text("Sign in") }
        // Gated on the screen state's isLoading, not on the separate loading flow used by sign-in.
        TextButton(
            onClick = { viewModel.sendResetOtp(phone) },
            enabled = !state.isLoading,
            modifier = Modifier.testTag("forgot_password"),
        ) { Text("Forgot password?") }
        if (state.hasError) {
            // An error without a loginError is shown as UnknownError; OK asks the view model to
            // clear it.
            ErrorText(state.loginError ?: AuthApiError.UnknownError)
            TextButton(onClick = { viewModel.clearError() }, modifier = Modifier.testTag("sign_in_error_dismiss")) { Text("OK") }
        }
    }
}

/** Stands for the reset code screen (AuthNavGraph's otp-reset-password, l0_2 variant 4) until it compiles. */
@Composable
private fun ResetCodeStep(
    phone: String,
    onVerified: () -> Unit,
    onBack: () -> Unit,
    viewModel: app.verification.OtpViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // The password screen has sent the code: the resend countdown starts with this step.
    LaunchedEffect(phone) { viewModel.startTimer() }
    // The effect is compared with CodeVerified by equality; other values are ignored.
    Effects(viewModel) { effect -> if (effect == CodeVerified) onVerified() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The view model gets ChangePhoneNumberClickEvent before onBack leaves the step.
        TextButton(
            onClick = {
                viewModel.processEvent(ChangePhoneNumberClickEvent())
                onBack()
            },
            modifier = Modifier.testTag("reset_code_back"),
        ) { Text("Back") }
        Text("Enter the code sent to $phone")
        // Each edit first stores the token, then sends OtpFieldUpdateEvent, in that order.
        TextField(
            value = state.token,
            onValueChange = {
                viewModel.updateToken(it)
                viewModel.processEvent(OtpFieldUpdateEvent)
            },
            isError = state.isVerificationError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("reset_code"),
        )
        if (state.isVerificationError) Text("The code is not valid", modifier = Modifier.testTag("reset_code_error"))
        if (state.isGenericError) Text("The code could not be sent", modifier = Modifier.testTag("reset_code_request_error"))
        // Enabled as soon as any code is typed; the submit carries the phone from the route.
        Button(
            onClick = { viewModel.processEvent(OtpSubmitEvent(phone)) },
            enabled = state.token.isNotEmpty(),
            modifier = Modifier.fillMaxWidth().testTag("reset_code_verify"),
        ) { Text("Verify") }
        // While showResendDetails is true the countdown shows; otherwise the resend button,
        // disabled while a resend is running.
        if (state.showResendDetails) {
            Text("Resend code in ${state.resendCountdown} s", modifier = Modifier.testTag("reset_code_timer"))
        } else {
            TextButton(
                onClick = { viewModel.sendCode(phone) },
                enabled = !state.isResending,
                modifier = Modifier.testTag("reset_code_resend"),
            ) { Text("Resend code") }
        }
    }
}

/** Stands for ComposeHelpersKt.ResetPasswordContent (NavigationScreenLambda, kind 2) until it compiles. */
@Composable
private fun ResetPasswordStep(onReset: () -> Unit, onBack: () -> Unit, viewModel: ResetPasswordViewModel = hiltViewModel()) {
    val state by viewModel.state.collectAsState()
    // The state must be a ResetPasswordState; any other type makes this cast throw.
    val reset = state as ResetPasswordState
    // Remembered per view model, so the handler is not rebuilt on each recomposition.
    val onEvent = remember(viewModel) { ResetPasswordEventHandler(viewModel) }
    // Only OnResetPasswordSuccess leads to the success screen.
    Effects(viewModel) { effect -> if (effect is OnResetPasswordSuccess) onReset() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("reset_password_back")) { Text("Back") }
        Text("Choose a new password")
        TextField(
            value = reset.passwordTextFieldValue,
            onValueChange = { onEvent(NewPasswordChanged(it)) },
            label = { Text("New password") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("reset_password"),
        )
        // The rules are checked against the new password, not the confirmation.
        PasswordRules(reset.password, reset.passwordRules)
        // The confirmation goes to the view model as its own event; whether both match is up to
        // enableContinueButton.
        TextField(
            value = reset.confirmPasswordTextFieldValue,
            onValueChange = { onEvent(ConfirmPasswordChanged(it)) },
            label = { Text("Confirm password") },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("reset_password_confirm"),
        )
        // The error shows only while isError is true; a null authError is shown as UnknownError.
        if (reset.isError) ErrorText(reset.authError ?: AuthApiError.UnknownError)
        // Enabled from the view model's enableContinueButton.
        Button(
            onClick = { onEvent(OnConfirmResetPassword.INSTANCE) },
            enabled = reset.enableContinueButton,
            modifier = Modifier.fillMaxWidth().testTag("reset_password_submit"),
        ) { Text("Reset password") }
    }
}
