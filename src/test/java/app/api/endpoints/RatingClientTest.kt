/*
 * Checks RatingClient against the StandIn server. After an OTP sign-in through
 * AuthRemoteDataSource stores the tokens, the content's rating prompt shows before it is rated and
 * is hidden once a rating is posted.
 */
package app.api.endpoints

import host.StandIn
import androidx.test.core.app.ApplicationProvider
import app.config.ServiceUrls
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.rating.RatingStatus
import i7.DataSourceHolder
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class RatingClientTest {
    private val holder = object : DataSourceHolder {
        override suspend fun syncLocale() {}
        override fun getMuid(): String = ""
    }
    private val tokens = LocalUserAuthDataSourceImpl(ApplicationProvider.getApplicationContext(), holder)

    @Test
    fun ratedContentIsNotAskedAgain() = runBlocking {
        val auth = AuthRemoteDataSource(ServiceUrls.gateway, { "" }, tokens, holder)
        auth.sendSmsCode("+9647700000001")
        val signedIn = auth.verifyOtp("+9647700000001", server.lastOtp("+9647700000001")!!, false)
        // RatingClient is given this same store, so these tokens carry its calls.
        tokens.setAuthTokens(signedIn.resetToken, signedIn.authToken, signedIn.refreshToken)
        val ratings = RatingClient(ServiceUrls.gateway, { "" }, tokens)

        val id = ratings.fetchRatingId("movie", "mv-1", "", "").ratingId!!.ratingId!!
        // Nothing has been rated yet, so showContent starts out true.
        assertTrue(ratings.fetchRatingVisibility(id).showContent)

        assertEquals("rated", ratings.postRating(id, RatingStatus.Rated, 5).status)
        // After the post, showContent turns false for the same id, so the user is not asked again.
        assertFalse(ratings.fetchRatingVisibility(id).showContent)
    }

    companion object {
        /**
         * This one server is shared by the class and started and stopped by the class-level hooks
         * below.
         */
        private val standIn = StandIn()
        private val server get() = standIn.server

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
