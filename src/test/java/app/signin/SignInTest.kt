package app.signin

import host.appComponent
import host.StandIn
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.account.usecase.AccountLoader
import app.auth.viewmodel.LoginViewModel
import app.account.usecase.ConfigurationProvider
import app.login2.CountryCodeUpdater
import app.login2.PhoneNumberState
import app.login2.PhoneNumberUpdater
import app.login2.PhoneNumberViewModel
import app.otp.OnRequestNewCode
import app.otp.OnUpdateOTPCode
import app.otp.OnValidateOTPCode
import app.otp.OtpValidationState
import app.otp.OtpViewModel
import app.password.CreatePasswordState
import app.verification.CodeVerified
import app.auth.LoginAction
import app.auth.viewmodel.ResetPasswordOtpSent
import app.resetpassword.ConfirmPasswordChanged
import app.resetpassword.OnConfirmResetPassword
import app.resetpassword.OnResetPasswordSuccess
import app.resetpassword.ResetPasswordState
import app.resetpassword.ResetPasswordViewModel
import app.resetpassword.PasswordChanged as ResetPasswordChanged
import app.resetpassword.ui.ResetPasswordEventHandler
import app1001.common.service.login.model.PasswordInputError
import kotlinx.coroutines.flow.receiveAsFlow
import app.verification.OtpSubmitEvent
import app.password.CreatePasswordViewModel
import app1001.common.service.login.model.AuthLoginError
import androidx.activity.ComponentActivity
import host.connectToInternet
import host.onWorker
import i7.LocalUserAuthDataSource
import kotlinx.coroutines.launch
import app.account.SettingsViewModel
import app.account.signOutJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// Sign-in through the view models as the app builds them (Hilt's factory over a started
// Mobile1001Activity), against the stand-in gateway: phone entry, OTP sent and verified, password
// login, create-password rules, forgot password (reset code, mismatch, new password), the phone number rule.
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val standIn = StandIn()
    private val server get() = standIn.server
    private lateinit var activity: ComponentActivity

    @Before
    fun startTheApp() {
        connectToInternet(RuntimeEnvironment.getApplication())
        activity = standIn.startApp().get()
    }

    @Test
    fun phoneOtpVerifySignsIn() {
        val phone = "+9647700000002"
        // Phone entry: the screen sends the country code and the typed number; Login then checks
        // the number and asks for its password state (as LoginEventHandler, out of the build, does).
        // The sign-in screen opens once the start has loaded the configuration; its country picker
        // lists the configuration's countries.
        waitUntil { ConfigurationProvider(component.createPlaybackRepository()).getConfiguration().countryDataList.isNotEmpty() }
        val entry = viewModel<PhoneNumberViewModel>()
        waitUntil { (entry.state.value as PhoneNumberState).countryData.orEmpty().isNotEmpty() }
        entry.viewModelScope.launch { CountryCodeUpdater(entry, "+964", null).invoke(this, null) }
        entry.viewModelScope.launch { PhoneNumberUpdater(entry, TextFieldValue("7700000002"), null).invoke(this, null) }
        waitUntil { (entry.state.value as PhoneNumberState).userPhoneNumberTextFieldValue.text == "7700000002" }
        assertTrue(entry.isPhoneNumberValid())
        // Login asks whether the number has a password: this one has none, so it goes by OTP.
        assertEquals(Result.success(false), onWorker { (entry.phoneNumberRepository as AccountLoader).loadAccount(phone) })
        // The OTP screen asks the stand-in for a code, the user types it and validates it.
        val otp = viewModel<OtpViewModel>()
        otp.handleEvent(OnRequestNewCode(phone))
        // A sent code restarts the resend countdown (the request flag is taken back by the restart).
        waitUntil { server.lastOtp(phone) != null && otp.otpState().startCountDown && !otp.otpState().isOtpRequestLoading }
        assertFalse(otp.otpState().isOtpRequestError)
        val code = server.lastOtp(phone)
        assertNotNull(code)
        otp.handleEvent(OnUpdateOTPCode(code!!))
        otp.handleEvent(OnValidateOTPCode(phone))
        waitUntil { otp.otpState().isPhoneValidated || otp.otpState().isError }
        assertFalse(otp.otpState().isError)
        assertTrue(otp.otpState().isPhoneValidated)
        // Verified: the app stored the gateway's tokens for this user.
        val auth = component.localUserAuthDataSourceProvider.get() as LocalUserAuthDataSource
        assertTrue(auth.authToken.isNotEmpty())
        // A number without a password goes on to create one; its rules passed, the screen's
        // submit runs the view model's use case, which signs the user in.
        val create = viewModel<CreatePasswordViewModel>()
        waitUntil { (create.uiState.value as CreatePasswordState).passwordRules.isNotEmpty() }
        typePassword(create, "Secret456!")
        waitUntil { (create.uiState.value as CreatePasswordState).isPasswordValid }
        assertEquals(Result.success(true), onWorker { create.router.run("Secret456!") })
        assertTrue(auth.isLoggedIn)
        assertEquals(phone, auth.userCredentials.mobileNumber)
    }

    @Test
    fun wrongOtpIsShownAsAnError() {
        val phone = "+9647700000001"
        val otp = viewModel<OtpViewModel>()
        otp.handleEvent(OnRequestNewCode(phone))
        waitUntil { server.lastOtp(phone) != null && otp.otpState().startCountDown }
        // A new code may be asked for once the resend countdown (from the configured 30 s) has run.
        waitUntil { otp.otpState().timerValue in 1..29 }
        val wrong = if (server.lastOtp(phone) == "000000") "111111" else "000000"
        otp.handleEvent(OnUpdateOTPCode(wrong))
        otp.handleEvent(OnValidateOTPCode(phone))
        waitUntil { otp.otpState().isPhoneValidated || otp.otpState().isError }
        assertTrue(otp.otpState().isError)
        assertFalse(otp.otpState().isPhoneValidated)
        // The right code still works afterwards.
        otp.handleEvent(OnUpdateOTPCode(server.lastOtp(phone)!!))
        otp.handleEvent(OnValidateOTPCode(phone))
        waitUntil { otp.otpState().isPhoneValidated }
    }

    @Test
    fun verificationScreenRejectsAWrongCodeAndAcceptsTheSentOne() {
        val phone = "+9647700000001"
        val verification = viewModel<app.verification.OtpViewModel>()
        verification.sendCode(phone)
        waitUntil { server.lastOtp(phone) != null && verification.state.value.isCodeSent }
        val events = mutableListOf<Any?>()
        verification.viewModelScope.launch { verification.events.collect { events += it } }
        verification.updateToken(if (server.lastOtp(phone) == "000000") "111111" else "000000")
        verification.processEvent(OtpSubmitEvent(phone))
        waitUntil { verification.state.value.isVerificationError }
        verification.updateToken(server.lastOtp(phone)!!)
        assertFalse(verification.state.value.isVerificationError)
        verification.processEvent(OtpSubmitEvent(phone))
        waitUntil { events == listOf<Any?>(CodeVerified) }
    }

    @Test
    fun passwordLoginWithTheRightAndAWrongPassword() {
        // The number has a password, so the phone step leads to the password screen.
        val entry = viewModel<PhoneNumberViewModel>()
        assertEquals(Result.success(true), onWorker { (entry.phoneNumberRepository as AccountLoader).loadAccount("+9647700000001") })
        val login = viewModel<LoginViewModel>()
        login.mutableUiState.value.phoneInput.value = TextFieldValue("+9647700000001")
        login.login("Wrong123!")
        waitUntil { login.uiState().value.isFailure }
        assertEquals(AuthLoginError.Unauthorized, login.uiState().value.loginError)
        login.clearError()
        login.login("Secret123!")
        waitUntil { login.uiState().value.phoneNumber.isNotEmpty() || login.uiState().value.isFailure }
        assertNull(login.uiState().value.loginError)
        assertEquals("+9647700000001", login.uiState().value.phoneNumber)
        val auth = component.localUserAuthDataSourceProvider.get() as LocalUserAuthDataSource
        assertTrue(auth.authToken.isNotEmpty())
        assertTrue(auth.isLoggedIn)
        // Settings' logout (its confirmation's job), after which the stored session is gone.
        val settings = viewModel<SettingsViewModel>()
        settings.launch { signOutJob(settings) }
        waitUntil { !auth.isLoggedIn && settings.logoutState.value.isLogoutSuccess }
        assertEquals("", auth.authToken)
        assertEquals("", auth.userCredentials.userId)
    }

    @Test
    fun forgotPasswordSetsANewPasswordAfterAMismatch() {
        val phone = "+9647700000001"
        // The password screen's "Forgot password?" sends a reset code.
        val login = viewModel<LoginViewModel>()
        val loginEffects = effectsOf(login)
        login.sendResetOtp(phone)
        waitUntil { ResetPasswordOtpSent in loginEffects && server.lastOtp(phone) != null }
        // The reset code screen verifies it (the gateway's reset token is stored).
        val verification = viewModel<app.verification.OtpViewModel>()
        val verified = mutableListOf<Any?>()
        verification.viewModelScope.launch { verification.events.collect { verified += it } }
        verification.updateToken(server.lastOtp(phone)!!)
        verification.processEvent(OtpSubmitEvent(phone))
        waitUntil { CodeVerified in verified }
        // The new password: a confirmation that differs is the mismatch error and sends nothing.
        val reset = viewModel<ResetPasswordViewModel>()
        fun state() = reset.state.value as ResetPasswordState
        val resetEffects = effectsOf(reset)
        val onEvent = ResetPasswordEventHandler(reset)
        waitUntil { state().passwordRules.isNotEmpty() }
        onEvent(ResetPasswordChanged(TextFieldValue("Newpass123")))
        onEvent(ConfirmPasswordChanged(TextFieldValue("Newpass124")))
        waitUntil { state().isPasswordValid && state().confirmPasswordTextFieldValue.text == "Newpass124" }
        onEvent(OnConfirmResetPassword.INSTANCE)
        assertEquals(PasswordInputError.PasswordsDoNotMatch, state().authError)
        onEvent(ConfirmPasswordChanged(TextFieldValue("Newpass123")))
        waitUntil { state().confirmPasswordTextFieldValue.text == "Newpass123" }
        onEvent(OnConfirmResetPassword.INSTANCE)
        waitUntil { resetEffects.any { it is OnResetPasswordSuccess } }
        // The new password signs in; the old one no longer does.
        val auth = component.createAuthRepository()
        assertTrue(onWorker { LoginAction(auth, phone, "Newpass123")().getOrThrow() })
        assertFalse(onWorker { LoginAction(auth, phone, "Secret123!")().getOrThrow() })
    }

    @Test
    fun anIraqiNumberMustBeValidOthersAreNotChecked() {
        val entry = viewModel<PhoneNumberViewModel>()
        fun state() = entry.state.value as PhoneNumberState
        entry.viewModelScope.launch { CountryCodeUpdater(entry, "+964", null).invoke(this, null) }
        entry.viewModelScope.launch { PhoneNumberUpdater(entry, TextFieldValue("12"), null).invoke(this, null) }
        waitUntil { state().userPhoneNumberTextFieldValue.text == "12" && state().countryCodeValue == "+964" }
        assertFalse(entry.isPhoneNumberValid())
        assertNotNull(state().authError)
        // The check is Iraq's only (the picker's other countries pass as typed).
        entry.viewModelScope.launch { CountryCodeUpdater(entry, "+971", null).invoke(this, null) }
        waitUntil { state().countryCodeValue == "+971" }
        assertTrue(entry.isPhoneNumberValid())
    }

    @Test
    fun createPasswordFollowsTheGatewaysRules() {
        val create = viewModel<CreatePasswordViewModel>()
        fun created() = create.uiState.value as CreatePasswordState
        waitUntil { created().passwordRules.isNotEmpty() }
        assertEquals(3, created().passwordRules.size)
        assertFalse(created().isPasswordValid)
        // Each rule of the stand-in (8 characters, an uppercase letter, a digit) can fail alone.
        for ((password, valid) in listOf("Short1A" to false, "lowercase1" to false, "NoDigitsHere" to false, "Secret123!" to true, "" to false)) {
            typePassword(create, password)
            waitUntil { created().password == password && created().isPasswordValid == valid }
        }
    }

    /** What the screen's PasswordChanged does (its handler is out of the build): the typed text into the state. */
    private fun typePassword(create: CreatePasswordViewModel, password: String) {
        @Suppress("UNCHECKED_CAST")
        val state = create.uiState as kotlinx.coroutines.flow.MutableStateFlow<Any?>
        state.value = CreatePasswordState.copy(state.value as CreatePasswordState, password, TextFieldValue(password), false, null, null, false, false, 2047 and 6.inv())
    }

    /** The one-off values the view model sends its screen, as the screen collects them. */
    private fun effectsOf(viewModel: app.flows.ScopeHolder) = mutableListOf<Any?>().also { seen ->
        viewModel.viewModelScope.launch { viewModel.valueChannel.receiveAsFlow().collect { seen += it } }
    }

    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T = ViewModelProvider(activity)[T::class.java].also { watched += it }

    private fun OtpViewModel.otpState() = state.value as OtpValidationState

    private val component get() = appComponent()

    private val watched = mutableListOf<androidx.lifecycle.ViewModel>()
    private fun states() = watched.joinToString { (it as app.flows.ScopeHolder).state.value.toString() }

    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            Thread.sleep(100) // the server answers on its own threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertTrue("condition not met in 10 s: " + states(), condition())
    }
}
