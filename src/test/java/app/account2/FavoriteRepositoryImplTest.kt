/*
 * Tests FavoriteRepositoryImpl and SubscriptionRepositoryImpl against the StandIn server. They use
 * the gateway repository from the app graph, an in-memory Room database behind
 * LocalDataSourceImpl, and an AccountRepository proxy whose credentials the test sets itself.
 * Signing in with LoginAction changes only the gateway's stored tokens. The favourites repository
 * sees a signed-in user only after the test copies those tokens into credentials, so that step
 * must follow the login. With credentials left at their empty default, a favourite takes the guest
 * path.
 */
package app.account2

import host.appComponent
import account.AccountRepository
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.LoginAction
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.subscription.PackageType
import host.StandIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FavoriteRepositoryImplTest {
    // The gateway source of the app's graph, its stored tokens and preferences.
    private val gateway = appComponent().createAuthRepository()
    /**
     * These are getters, so each use reads the gateway's sources at that moment.
     */
    private val tokens get() = gateway.localAuthSource
    private val prefs get() = gateway.userPrefs
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty database, which
     * close() shuts afterwards.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).build()
    private val local = LocalDataSourceImpl(db.assetDao(), LocalAssetMapper())

    // Only the credentials are read by the favourites repository.
    private val credentials = MutableStateFlow(UserCredentials())
    /**
     * Any other AccountRepository call throws UnsupportedOperationException naming the method, so
     * a new dependency of the repository fails the test at once.
     */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getUserCredentials" -> credentials.value
            "getUserCredentialsState" -> credentials
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AccountRepository
    private val favorites = FavoriteRepositoryImpl(local, gateway, account)

    @After
    fun close() = db.close()

    @Test
    fun signedInFavouriteGoesToTheServerAndTheUserTable() = runBlocking {
        assertTrue(LoginAction(gateway, "+9647700000001", "Secret123!")().getOrThrow())
        // The userId is set by hand on the stored credentials, and the proxy answers with this
        // value from now on.
        credentials.value = tokens.userCredentials.copy(userId = "u-1")

        favorites.updateFavorite(Movie(id = "mv-1", isFamilySafe = true), true)
        assertTrue(gateway.getFavorites().getOrThrow().any { it.id == "mv-1" })
        // first() takes the flow's first emission, which is true once the update has reached Room.
        assertTrue(favorites.observeFavoriteById("mv-1").first())

        favorites.updateFavorite(Movie(id = "mv-1", isFamilySafe = true), false)
        assertFalse(gateway.getFavorites().getOrThrow().any { it.id == "mv-1" })
        assertFalse(favorites.observeFavoriteById("mv-1").first())
    }

    @Test
    fun signedOutFavouriteStaysInTheGuestTable() = runBlocking {
        favorites.updateFavorite(Movie(id = "mv-1", isFamilySafe = true), true)
        assertTrue(favorites.observeFavoriteById("mv-1").first())
        // The favourite is found through the repository but is missing from the user table (second
        // argument true), so it went to the guest table.
        assertFalse(local.observeFavoriteContent("mv-1", true).first())
    }

    @Test
    fun noActiveSubscriptionStoresTheFreePackage() = runBlocking {
        assertTrue(LoginAction(gateway, "+9647700000001", "Secret123!")().getOrThrow())
        SubscriptionRepositoryImpl(gateway, prefs).fetchActiveSubscription().getOrThrow()
        // No subscription was set on the server for this number, so the stored type is whatever
        // PackageType.valueFor(0) gives, and the ISP flag reads false.
        assertEquals(PackageType.valueFor(0), prefs.getSubscriptionType())
        assertEquals(false, prefs.isIspSubscriptionTypeFlow.first())
    }

    companion object {
        /**
         * There is one StandIn for the whole class: its server starts before the first test and
         * all three tests share its state.
         */
        private val standIn = StandIn()

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
