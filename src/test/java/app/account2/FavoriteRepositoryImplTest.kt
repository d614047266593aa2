package app.account2

import host.StandIn
import account.AccountRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthRepository
import app.auth.LoginAction
import app.firebase.FirebaseManager
import app.flow.emit.AppConfigRepository
import app.flow.emit.AppPreferences
import app.flow.emit.PreferencesRepository
import app.logging.RemoteLogClient
import app.mapper2.BcovVideoMapper
import app.mapper2.FavoriteItemMapper
import app.mapper2.TwilioSmsResponseMapper
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.Movie
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.subscription.PackageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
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
import org.robolectric.annotation.Config
import state.ModelHolder
import java.io.File
import java.lang.reflect.Proxy
import kotlin.io.path.createTempDirectory

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class FavoriteRepositoryImplTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()
    private val prefs = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "user.preferences_pb") })
    private val session = AppPreferences(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "session.preferences_pb") })
    private val config = AppConfigRepository(Dispatchers.IO, object : DataStore<ApplicationConfiguration> {
        override val data = flowOf(ApplicationConfiguration.EMPTY)
        override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) =
            transform(ApplicationConfiguration.EMPTY)
    })
    private val tokens = LocalUserAuthDataSourceImpl(ApplicationProvider.getApplicationContext(), prefs)
    private val gateway = AuthRepository(
        Dispatchers.IO, TwilioSmsResponseMapper(), BcovVideoMapper(config), FavoriteItemMapper(config),
        RemoteLogClient("standin-app-key", ""), config, FirebaseManager(), prefs, tokens, session, ModelHolder(prefs)
    )
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).build()
    private val local = LocalDataSourceImpl(db.assetDao(), LocalAssetMapper())

    // Only the credentials are read by the favourites repository.
    private val credentials = MutableStateFlow(UserCredentials())
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getUserCredentials" -> credentials.value
            "getUserCredentialsState" -> credentials
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AccountRepository
    private val favorites = FavoriteRepositoryImpl(local, gateway, account)

    @After
    fun close() {
        db.close()
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun signedInFavouriteGoesToTheServerAndTheUserTable() = runBlocking {
        assertTrue(LoginAction(gateway, "+9647700000001", "Secret123!")().getOrThrow())
        credentials.value = tokens.userCredentials.copy(userId = "u-1")

        favorites.updateFavorite(Movie(id = "mv-1", isFamilySafe = true), true)
        assertTrue(gateway.getFavorites().getOrThrow().any { it.id == "mv-1" })
        assertTrue(favorites.observeFavoriteById("mv-1").first())

        favorites.updateFavorite(Movie(id = "mv-1", isFamilySafe = true), false)
        assertFalse(gateway.getFavorites().getOrThrow().any { it.id == "mv-1" })
        assertFalse(favorites.observeFavoriteById("mv-1").first())
    }

    @Test
    fun signedOutFavouriteStaysInTheGuestTable() = runBlocking {
        favorites.updateFavorite(Movie(id = "mv-1", isFamilySafe = true), true)
        assertTrue(favorites.observeFavoriteById("mv-1").first())
        assertFalse(local.observeFavoriteContent("mv-1", true).first())
    }

    @Test
    fun noActiveSubscriptionStoresTheFreePackage() = runBlocking {
        assertTrue(LoginAction(gateway, "+9647700000001", "Secret123!")().getOrThrow())
        SubscriptionRepositoryImpl(gateway, prefs).fetchActiveSubscription().getOrThrow()
        assertEquals(PackageType.valueFor(0), prefs.getSubscriptionType())
        assertEquals(false, prefs.isIspSubscriptionTypeFlow.first())
    }

    companion object {
        private val standIn = StandIn()

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
