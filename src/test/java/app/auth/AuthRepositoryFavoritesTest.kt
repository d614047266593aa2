/*
 * Tests the gateway repository's favourite calls against the StandIn server and mirrors them into
 * an in-memory Room database by hand. A favourite is added through VerifyCodeFunction, read back
 * with getFavorites, and copied from loadFavorites into the user table; removal follows the same
 * two steps. Other cases check for a 404 on an unknown asset and for a failure when no one has
 * signed in.
 */
package app.auth

import host.appComponent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.mapper.LocalAssetMapper
import host.StandIn
import io.ktor.client.plugins.ClientRequestException
import kotlinx.coroutines.CoroutineScope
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

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryFavoritesTest {
    // The gateway source of the app's graph.
    private val repository = appComponent().createAuthRepository()
    /**
     * Each test instance gets a fresh in-memory database, which close() shuts after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).build()
    private val local = LocalDataSourceImpl(db.assetDao(), LocalAssetMapper())

    @After
    fun close() = db.close()

    /**
     * Runs VerifyCodeFunction for id in the caller's scope and returns its Result, which the tests
     * unwrap with getOrThrow or exceptionOrNull.
     */
    private suspend fun CoroutineScope.addFavorite(id: String) =
        with(VerifyCodeFunction(repository, id)) { invoke() }

    @Test
    fun favouriteIsAddedAndRemovedOnTheServerAndInRoom() = runBlocking {
        assertTrue(LoginAction(repository, "+9647700000001", "Secret123!")().getOrThrow())
        // The server's state is shared across the class, so its list is cleared first and the
        // assertion below can expect exactly mv-1.
        repository.clearFavorites().getOrThrow()

        addFavorite("mv-1").getOrThrow()
        assertEquals(listOf("mv-1"), repository.getFavorites().getOrThrow().map { it.id })
        // The signed-in user's favourites are kept in Room's user table.
        val assets = repository.loadFavorites().getOrThrow()
        // The test writes each loaded asset into the user table itself (loggedInUser = true).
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
        // The failure carries the server's 404 as a ClientRequestException.
        assertEquals(404, (error as ClientRequestException).response.status.value)
    }

    @Test
    fun signedOutUserHasNoServerFavourites() = runBlocking {
        // No LoginAction runs in this test, and the favourites call returns a failed Result.
        assertTrue(repository.getFavorites().isFailure)
    }

    companion object {
        private val standIn = StandIn()

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
