/*
 * Checks the local auth data source that keeps login state, credentials, tokens and grace-period
 * flags. A hand-written DataSourceHolder only records whether syncLocale was called. Values are
 * set on one instance and read back from it or from a new one, so the state is expected to live in
 * stored preferences, not in the object.
 */
package app1001.common.data.local

import androidx.test.core.app.ApplicationProvider
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.account.UserCredentials
import i7.DataSourceHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LocalUserAuthDataSourceImplTest {
    /**
     * Set only by the holder's syncLocale, so the last test can see that clearUserData called it.
     */
    private var localeSynced = false
    private val holder = object : DataSourceHolder {
        override suspend fun syncLocale() { localeSynced = true }
        override fun getMuid(): String = ""
    }
    private val source = LocalUserAuthDataSourceImpl(ApplicationProvider.getApplicationContext(), holder)
    private val credentials = UserCredentials("u1", "+9647700000000", "ev1", listOf("a@b.c"))

    @Test
    fun loginStateAndCredentialsAreReadBack() {
        source.setLoggedIn(true)
        source.setUserCredentials(credentials)

        // A new instance reads the same preferences file.
        val again = LocalUserAuthDataSourceImpl(ApplicationProvider.getApplicationContext(), holder)
        assertTrue(again.isLoggedIn)
        assertEquals(credentials, again.userCredentials)
        assertEquals("+9647700000000", again.phoneNumber())
    }

    @Test
    fun logoutBlanksCredentialsButKeepsTokens() = runBlocking {
        source.setAuthTokens(resetToken = null, authToken = "a", refreshToken = "r")
        source.setLoggedIn(true)
        source.setUserCredentials(credentials)

        // Only the logged-in flag is switched off; the checks below expect the credentials emptied
        // as a result while the tokens a and r stay.
        source.setLoggedIn(false)

        assertFalse(source.isLoggedIn)
        assertEquals("", source.userCredentials.userId)
        assertEquals("a" to "r", source.authToken to source.refreshToken)
    }

    @Test
    fun clearUserDataSyncsTheLocaleAndDropsTokens() = runBlocking {
        source.setAuthTokens(resetToken = "", authToken = "a", refreshToken = "r")
        // Stores false for the key ended, so the true read after clearUserData shows the stored
        // value is gone.
        source.setShouldShowGracePeriodAlert("ended", false)

        // Expected to call the holder's syncLocale and to empty the auth token.
        source.clearUserData()

        assertTrue(localeSynced)
        assertEquals("", source.authToken)
        assertTrue(source.shouldShowGracePeriodAlert("ended"))
    }
}
