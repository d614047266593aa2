package app.auth

import host.StandIn
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.firebase.FirebaseManager
import app.flow.emit.AppConfigRepository
import app.flow.emit.AppPreferences
import app.flow.emit.PreferencesRepository
import app.logging.RemoteLogClient
import app.mapper2.BcovVideoMapper
import app.mapper2.FavoriteItemMapper
import app.mapper2.TwilioSmsResponseMapper
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.cms.ApplicationConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
import kotlin.io.path.createTempDirectory
import androidx.room.Room
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.mapper.LocalAssetMapper
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.flow.first

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryFavoritesTest {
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
    private val repository = AuthRepository(
        Dispatchers.IO, TwilioSmsResponseMapper(), BcovVideoMapper(config), FavoriteItemMapper(config),
        RemoteLogClient("standin-app-key", ""), config, FirebaseManager(), prefs, tokens, session, ModelHolder(prefs)
    )
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).build()
    private val local = LocalDataSourceImpl(db.assetDao(), LocalAssetMapper())

    @After
    fun close() {
        db.close()
        scope.cancel()
        dir.deleteRecursively()
    }

    private suspend fun CoroutineScope.addFavorite(id: String) =
        with(VerifyCodeFunction(repository, id)) { invoke() }

    @Test
    fun favouriteIsAddedAndRemovedOnTheServerAndInRoom() = runBlocking {
        assertTrue(LoginAction(repository, "+9647700000001", "Secret123!")().getOrThrow())
        repository.clearFavorites().getOrThrow()

        addFavorite("mv-1").getOrThrow()
        assertEquals(listOf("mv-1"), repository.getFavorites().getOrThrow().map { it.id })
        // The signed-in user's favourites are kept in Room's user table.
        val assets = repository.loadFavorites().getOrThrow()
        assets.forEach { local.updateFavorite(it, isFavorite = true, loggedInUser = true) }
        assertEquals(listOf("mv-1"), local.observeFavoriteAssets(true).first().map { it.id })
        assertTrue(local.observeFavoriteContent("mv-1", true).first())

        repository.removeFavorite("mv-1").getOrThrow()
        assertEquals(emptyList<Any>(), repository.getFavorites().getOrThrow())
        assets.forEach { local.updateFavorite(it, isFavorite = false, loggedInUser = true) }
        assertFalse(local.observeFavoriteContent("mv-1", true).first())
    }

    @Test
    fun unknownAssetIsNotAdded() = runBlocking {
        assertTrue(LoginAction(repository, "+9647700000001", "Secret123!")().getOrThrow())
        val error = addFavorite("no-such-asset").exceptionOrNull()
        assertEquals(404, (error as ClientRequestException).response.status.value)
    }

    @Test
    fun signedOutUserHasNoServerFavourites() = runBlocking {
        assertTrue(repository.getFavorites().isFailure)
    }

    companion object {
        private val standIn = StandIn()

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
