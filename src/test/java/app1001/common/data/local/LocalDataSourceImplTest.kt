/*
 * Exercises the Room-backed local data source against an in-memory database. Each test writes
 * favourites or watch progress through LocalDataSourceImpl and reads them back through its observe
 * flows, taking only the first emission with first(). Rows are split by the loggedInUser flag, so
 * most writes are checked from both the user side and the guest side. JUnit builds a new instance,
 * and so a new empty database, for each test, and the database is closed after it, so no rows
 * carry over between tests.
 */
package app1001.common.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class LocalDataSourceImplTest {
    /**
     * In-memory database: its contents exist only until it is closed, and each test instance
     * builds its own.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).build()
    private val source = LocalDataSourceImpl(db.assetDao(), LocalAssetMapper())
    private val movie = Movie(id = "m1", title = "Movie", isFamilySafe = true)
    /**
     * showId s1 and episodeNumber 2 are what the watched-episode query is later checked against.
     */
    private val episode = Episode(id = "e1", title = "Episode", showId = "s1", episodeNumber = 2, isFamilySafe = false)

    /**
     * Closes this test's database; the next test's instance builds a new one.
     */
    @After
    fun close() = db.close()

    @Test
    fun favouriteIsStoredForTheUserOnly() = runBlocking {
        // Stored with loggedInUser = true, so only the user-side queries should see it.
        source.updateFavorite(movie, isFavorite = true, loggedInUser = true)

        assertEquals(listOf("m1"), source.observeFavoriteAssets(true).first().map { it.id })
        assertTrue(source.observeFavoriteContent("m1", true).first())
        // The guest side sees neither the list entry nor the per-content flag for the same id m1.
        assertEquals(emptyList<Any>(), source.observeFavoriteAssets(false).first())
        assertEquals(false, source.observeFavoriteContent("m1", false).first())
    }

    @Test
    fun watchProgressIsStoredForTheGuestOnly() = runBlocking {
        // Written on the guest side only; the user-side list below is expected to be empty.
        source.updateWatchedProgress(episode, position = 30, duration = 100, loggedInUser = false)

        val watched = source.observeWatchedEpisodes("s1", false).first().single()
        // Position 30 and duration 100 are read back unchanged, as Longs.
        assertEquals(30L to 100L, watched.watchedPosition to watched.duration)
        assertEquals(2, watched.episodeNumber)
        assertEquals(listOf("e1"), source.observeWatchedAssets(false).first().map { it.id })
        assertEquals(emptyList<Any>(), source.observeWatchedAssets(true).first())
    }

    // Continue watching (LocalAssetDao_Impl's read): the items with progress, the last watched first.
    @Test
    fun continueWatchingListsStartedItemsNewestFirst() = runBlocking {
        // Three writes in the order e1, m2, m1; m2 is written with position 0.
        source.updateWatchedProgress(episode, position = 30, duration = 100, loggedInUser = true)
        Thread.sleep(2) // each row is stamped with the clock's milliseconds
        source.updateWatchedProgress(movie.copy(id = "m2"), position = 0, duration = 90, loggedInUser = true)
        Thread.sleep(2)
        source.updateWatchedProgress(movie, position = 10, duration = 90, loggedInUser = true)

        // m1 leads because it was written last, e1 follows, and m2 is missing because its position
        // is 0.
        assertEquals(listOf("m1", "e1"), source.observeWatchedAssets(true).first().map { it.id })
    }

    @Test
    fun progressKeepsTheMovieAFavourite() = runBlocking {
        source.updateFavorite(movie, isFavorite = true, loggedInUser = true)
        // Progress written for a movie that is already a favourite must not clear the favourite
        // flag.
        source.updateWatchedProgress(movie, position = 40, duration = 90, loggedInUser = true)

        // The watched row carries the position 40 written just above.
        assertEquals(40L, source.observeWatchedMovie("m1", true).first()?.watchedPosition)
        assertTrue(source.observeFavoriteContent("m1", true).first())
        // The favourites list reports movies from the start.
        assertEquals(0L, (source.observeFavoriteAssets(true).first().single() as Movie).watchedPosition)
    }

    @Test
    fun aFavouriteChannelIsReadBackWithItsId() = runBlocking {
        // The stored row must map back to a Channel, not a Movie, and keep the id c1.
        source.updateFavorite(Channel(id = "c1", title = "Channel"), isFavorite = true, loggedInUser = true)

        val favourite = source.observeFavoriteAssets(true).first().single()
        assertTrue(favourite is Channel)
        assertEquals("c1", favourite.id)
    }

    @Test
    fun liveMoviesAreNotStored() = runBlocking {
        // isLive is set on a copy that keeps the id m1.
        val live = movie.copy(isLive = true)
        source.updateFavorite(live, isFavorite = true, loggedInUser = true)
        source.updateWatchedProgress(live, position = 10, duration = 20, loggedInUser = true)

        // Neither write left a row for the live copy: no watched movie and no favourite.
        assertEquals(null, source.observeWatchedMovie("m1", true).first())
        assertEquals(emptyList<Any>(), source.observeFavoriteAssets(true).first())
    }

    @Test
    fun deleteUserDataLeavesTheGuestRows() = runBlocking {
        // The same movie is favourited once on each side, giving one user row and one guest row.
        source.updateFavorite(movie, isFavorite = true, loggedInUser = true)
        source.updateFavorite(movie, isFavorite = true, loggedInUser = false)

        // Expected to remove only the rows written with loggedInUser = true.
        source.deleteUserData()

        assertEquals(emptyList<Any>(), source.observeFavoriteAssets(true).first())
        assertEquals(listOf("m1"), source.observeFavoriteAssets(false).first().map { it.id })
    }
}
