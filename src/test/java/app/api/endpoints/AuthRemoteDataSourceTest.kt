/*
 * Calls AuthRemoteDataSource and RatingClient directly against the StandIn server, without the app
 * graph. The setup is a bare Application, a DataSourceHolder with a no-op locale sync, and a
 * LocalUserAuthDataSourceImpl token store shared by the clients and the assertions. signIn runs
 * the OTP flow and saves the tokens, and every call made after it is authenticated with them. The
 * tests cover guest tokens, OTP send and verify, token refresh, voucher and code errors, devices,
 * logout and ratings.
 */
package app.api.endpoints

import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import app1001.common.domain.model.rating.RatingStatus
import host.StandIn
import i7.DataSourceHolder
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric creates the plain Application instead of the manifest's one, so the app's own
 * start-up does not run.
 */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AuthRemoteDataSourceTest {
    private val holder = object : DataSourceHolder {
        override suspend fun syncLocale() {}
        override fun getMuid(): String = ""
    }
    private val tokens = LocalUserAuthDataSourceImpl(ApplicationProvider.getApplicationContext(), holder)
    private val api = AuthRemoteDataSource(ServiceUrls.gateway, { "" }, tokens, holder)

    /**
     * sendSmsCode must come first, because lastOtp returns the code the server sent for that
     * number and the !! throws if none was sent.
     */
    private suspend fun signIn(phone: String) {
        api.sendSmsCode(phone)
        val signedIn = api.verifyOtp(phone, server.lastOtp(phone)!!, false)
        // From here on, api and any RatingClient built on tokens send these stored tokens.
        tokens.setAuthTokens(signedIn.resetToken, signedIn.authToken, signedIn.refreshToken)
    }

    @Test
    fun guestTokensAreIssued() = runBlocking {
        val guest = api.getGuestTokens()
        assertTrue(guest.authToken!!.isNotEmpty())
        assertTrue(guest.refreshToken!!.isNotEmpty())
    }

    @Test
    fun otpIsSentAndVerified() = runBlocking {
        // The number is accepted with spaces. The reply's to field carries it with a plus and no
        // spaces, while lastOtp below is asked without the plus.
        val sent = api.sendSmsCode("964 770 000 0001")
        assertEquals("pending", sent.status)
        assertEquals("+9647700000001", sent.to)

        val signedIn = api.verifyOtp("+9647700000001", server.lastOtp("9647700000001")!!, false)
        assertTrue(signedIn.authToken!!.isNotEmpty())
    }

    @Test
    fun expiredTokenIsRefreshed() = runBlocking {
        signIn("+9647700000001")
        val before = tokens.authToken
        // After expiry the next call still succeeds and the stored auth token changes, so the
        // client refreshed it inside getUserCredentials.
        server.expireAccessTokens()

        assertEquals("+9647700000001", api.getUserCredentials().mobileNumber)
        assertNotEquals(before, tokens.authToken)
    }

    @Test
    fun rejectedVoucherIsReadAsResult() = runBlocking {
        signIn("+9647700000002")
        // A rejected voucher comes back as a result carrying a code, not as an exception.
        val result = api.activateVoucher("NO-SUCH-CODE")
        assertEquals("INVALID_VOUCHER", result.code)
    }

    @Test
    fun wrongCodeFailsWithTheServersAnswer() = runBlocking {
        api.sendSmsCode("+9647700000001")
        // runCatching keeps the thrown exception. If nothing is thrown, or the exception is
        // another type, the cast fails the test.
        val error = runCatching { api.verifyOtp("+9647700000001", "000000", false) }.exceptionOrNull()
        assertEquals(400, (error as ClientRequestException).response.status.value)
    }

    // The gateway calls built by AccountRequestLambda, UrlPathBuilder and ParamRequestLambda.
    @Test
    fun deletedDeviceLeavesTheList() = runBlocking {
        signIn("+9647700000003")
        val device = DeviceInfo("Google", "Pixel", "Android", "14", "34", "u-1", "dev-1", "android", DeviceType.Mobile, "1080x2400", "test", "Google")
        api.registerDevice(device, null)
        assertEquals(1, api.getDeviceList().size)

        // The device id travels in the JSON body AccountRequestLambda sets.
        api.deleteDevice("dev-1")
        assertTrue(api.getDeviceList().isEmpty())
    }

    @Test
    fun loggedOutTokensAreRefused() = runBlocking {
        signIn("+9647700000003")
        // After logout, the same stored tokens are refused with a 401.
        api.logout()
        val error = runCatching { api.getUserCredentials() }.exceptionOrNull()
        assertEquals(401, (error as ClientRequestException).response.status.value)
    }

    @Test
    fun submittedRatingIsFetchedById() = runBlocking {
        signIn("+9647700000003")
        val ratings = RatingClient(ServiceUrls.gateway, { "" }, tokens)
        // fetchRatingId nests the id two levels deep, and the rating is posted and read back under
        // that id.
        val id = ratings.fetchRatingId("movie", "mv-1", "", "").ratingId!!.ratingId!!
        ratings.postRating(id, RatingStatus.Rated, 4)
        assertEquals("rated", ratings.fetchRating(id)["status"]!!.jsonPrimitive.content)
    }

    companion object {
        /**
         * There is one StandIn per class, so every test in it talks to the same running server.
         */
        private val standIn = StandIn()
        private val server get() = standIn.server

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
