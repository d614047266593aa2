/*
 * Drives the app's auth repository against one StandIn server. The companion starts the server
 * before the class and stops it after, so every test shares its accounts. Each test builds actions
 * over the repository (SendSmsFunction, SaveAuthTokensAction, ResetPasswordAction, LoginAction),
 * calls them, and reads the outcome from their Result and from the stored tokens in
 * localAuthSource. The code-based tests send a code, read it back with server.lastOtp and then
 * verify it. Each of them uses its own number, so a password created in one test never meets
 * another test's number on the shared server.
 */
package app.auth

import host.appComponent
import host.waitUntil
import app1001.common.service.login.model.AuthLoginError
import app1001.common.service.login.model.AuthPasswordError
import host.StandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    // The gateway source of the app's graph and its stored tokens.
    private val repository = appComponent().createAuthRepository()
    /**
     * A getter, so each read goes back to the repository's localAuthSource instead of keeping the
     * first value.
     */
    private val tokens get() = repository.localAuthSource

    /**
     * The runBlocking scope is the receiver here, and with() makes the SendSmsFunction the
     * receiver of invoke(), so a test passes only the number.
     */
    private suspend fun CoroutineScope.sendOtp(phone: String) =
        with(SendSmsFunction(repository, phone)) { invoke() }

    @Test
    fun newNumberSignsInWithOtpAndCreatesItsPassword() = runBlocking {
        val phone = "+9647700000091"
        assertEquals("pending", sendOtp(phone).getOrThrow().status)
        // The code is verified asking for a reset token, which createPassword then spends.
        SaveAuthTokensAction(repository, phone, server.lastOtp(phone)!!, true)().getOrThrow()
        assertTrue(tokens.authToken.isNotEmpty())
        // A reset token is stored but is not a login; isLoggedIn turns true only after the
        // password is created below.
        assertFalse(tokens.isLoggedIn)

        assertTrue(ResetPasswordAction(repository, "NewPass123", false)().getOrThrow())
        assertTrue(tokens.isLoggedIn)
        assertEquals(phone, tokens.userCredentials.mobileNumber)
        assertTrue(repository.isPasswordSet(phone).getOrThrow())

        repository.logout().getOrThrow()
        assertFalse(tokens.isLoggedIn)
        // Logout sets the token and the user id to empty strings rather than leaving the old
        // values.
        assertEquals("", tokens.authToken)
        assertEquals("", tokens.userCredentials.userId)
    }

    @Test
    fun passwordLoginStoresTheUser() = runBlocking {
        // The number is given here without its plus sign and with it in the unknown-number check,
        // so isPasswordSet takes both forms.
        assertTrue(repository.isPasswordSet("9647700000001").getOrThrow())
        assertTrue(LoginAction(repository, "+9647700000001", "Secret123!")().getOrThrow())
        assertTrue(tokens.isLoggedIn)
        assertEquals("user-1", tokens.userCredentials.userId)
        assertTrue(tokens.refreshToken.isNotEmpty())
    }

    @Test
    fun theClientSendsTheStoredTokensOnlyWhileTheyAreStored() {
        val api = repository.getApiClient()
        fun credentials() = runBlocking { runCatching { api.getUserCredentials() } }
        // The gateway client loads its bearer tokens from the store once and keeps them: each change
        // of the stored tokens (TokenStatusCollector) drops them, so logout leaves it no user's token.
        assertTrue(credentials().isFailure)
        assertTrue(runBlocking { LoginAction(repository, "+9647700000001", "Secret123!")().getOrThrow() })
        assertEquals("user-1", credentials().getOrThrow().userId)
        runBlocking { repository.logout().getOrThrow() }
        // The tokens are dropped by a collector of the store's changes, so the failure is polled
        // for rather than checked at once.
        waitUntil(::credentials) { it.isFailure }
    }

    @Test
    fun wrongPasswordIsNotALogin() = runBlocking {
        // A wrong password is a successful Result holding false, not a failure; an unknown number,
        // below, fails instead.
        assertFalse(LoginAction(repository, "+9647700000001", "wrong")().getOrThrow())
        assertFalse(tokens.isLoggedIn)
    }

    @Test
    fun unknownNumberFailsWithTheLoginError() = runBlocking {
        val error = LoginAction(repository, "+9647700000077", "Secret123!")().exceptionOrNull()
        assertEquals(AuthLoginError.UserNotFound, error)
        // An unknown number has no password set (the gateway answers not found).
        assertFalse(repository.isPasswordSet("+9647700000077").getOrThrow())
    }

    @Test
    fun passwordBreakingTheRulesFailsWithThePasswordError() = runBlocking {
        val phone = "+9647700000092"
        sendOtp(phone).getOrThrow()
        SaveAuthTokensAction(repository, phone, server.lastOtp(phone)!!, true)().getOrThrow()
        val error = ResetPasswordAction(repository, "short", false)().exceptionOrNull()
        assertEquals(AuthPasswordError.BadRequest, error)
        // The rejected password leaves the reset token unspent, so the user stays logged out.
        assertFalse(tokens.isLoggedIn)
    }

    @Test
    fun wrongCodeStoresNoTokens() = runBlocking {
        val phone = "+9647700000093"
        sendOtp(phone).getOrThrow()
        assertTrue(SaveAuthTokensAction(repository, phone, "000000", false)().isFailure)
        // A failed verification stores nothing, so the token stays empty.
        assertEquals("", tokens.authToken)
    }

    companion object {
        private val standIn = StandIn()
        private val server get() = standIn.server

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
