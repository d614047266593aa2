package app.account2

import app.auth.LoginAction
import host.StandIn
import host.appComponent
import host.connectToInternet
import host.onWorker
import host.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Favourites through the app's graph against the stand-in: signed in after the app has
// started, a detail page's favourite goes to the gateway and the user's Room table, and shows in
// what the detail button and My Content read; removing it takes it out of both.
@RunWith(RobolectricTestRunner::class)
class FavouritesRoundTripTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun favouriteAddedAfterSignInShowsAndIsRemoved() {
        connectToInternet(RuntimeEnvironment.getApplication())
        standIn.startApp()
        val graph = appComponent()
        val gateway = graph.createAuthRepository()
        val favorites = graph.createContentService()
        val catalog = graph.contentRepositoryProvider.get() as ContentRepositoryImpl
        val movie = waitUntil({ runBlocking { catalog.fetchDetails("mv-1") } }, { it.isSuccess }).getOrThrow()
        assertTrue(onWorker { LoginAction(gateway, "+9647700000001", "Secret123!")().getOrThrow() })
        // The app's auth state follows the sign-in, and the credentials the favourites read with it.
        waitUntil({ favorites.accountRepository.userCredentialsState.value.userId }, { it.isNotEmpty() })

        onWorker { favorites.updateFavorite(movie, true) }
        assertTrue(onWorker { gateway.getFavorites() }.getOrThrow().any { it.id == "mv-1" })
        assertTrue(onWorker { favorites.observeFavoriteById("mv-1").first() })
        assertEquals(listOf("mv-1"), onWorker { favorites.localDataSource.observeFavoriteAssets(true).first() }.map { it.id })

        onWorker { favorites.updateFavorite(movie, false) }
        assertFalse(onWorker { gateway.getFavorites() }.getOrThrow().any { it.id == "mv-1" })
        assertFalse(onWorker { favorites.observeFavoriteById("mv-1").first() })
    }
}
