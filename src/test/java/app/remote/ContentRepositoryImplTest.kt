/*
 * Runs the content repository against a Robolectric context and the StandIn server, which is
 * started once for the whole class, using real local storage and fakes for the parts the tests
 * never reach. Local storage is a preferences DataStore in a temp directory and an in-memory Room
 * database. Each test instance fetches the CMS configuration once and freezes it in a read-only
 * DataStore, which both the remote data source and the repository read. The account and middleware
 * are dynamic proxies. After each test the database is closed, the scope cancelled and the temp
 * directory deleted, in that order.
 */
package app.remote

import host.StandIn
import account.AccountRepository
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.account2.ContentRepositoryImpl
import app.cms.content.AppConfigRepository as CmsConfigRepository
import app.datasource.MiddlewareDataSource
import app.flow.emit.AppConfigRepository
import app.flow.emit.PreferencesRepository
import app.logging.RemoteLogClient
import app1001.common.data.local.LocalDatabase
import app1001.common.data.local.datasource.LocalDataSourceImpl
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.data.local.mapper.LocalAssetMapper
import app1001.common.domain.model.account.UserCredentials
import app1001.common.domain.model.cms.ApplicationConfiguration
import en.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.io.path.createTempDirectory

// The app's Application class is not in the build yet (excluded.txt).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryImplTest {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope that the DataStore and the
     * repository share.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()
    /**
     * PreferenceDataStoreFactory rejects a file whose name does not end in ".preferences_pb".
     */
    private val prefs = PreferencesRepository(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "user.preferences_pb") })

    // The catalog account, its policy key and the image service come from the CMS configuration, as the app stores it.
    private val cms = runBlocking { CmsConfigRepository().fetchConfigResponse(d_2(RemoteLogClient("standin-app-key", ""))).getOrThrow() }
    /**
     * Only these three fields are copied from the CMS response; the other fields keep their
     * defaults.
     */
    private val stored = ApplicationConfiguration(brightcoveAccountId = cms.brightcoveAccountId,
        brightcovePolicyKey = cms.brightcovePolicyKey, imageResizerServiceUrl = cms.imageResizerServiceUrl)
    /**
     * The data flow always emits the same stored value, and updateData returns the transformed
     * copy without keeping it, so no write changes a later read.
     */
    private val config = AppConfigRepository(Dispatchers.IO, object : DataStore<ApplicationConfiguration> {
        override val data = flowOf(stored)
        override suspend fun updateData(transform: suspend (ApplicationConfiguration) -> ApplicationConfiguration) = transform(stored)
    })
    /**
     * The token source shares the preferences store with the remote data source built below.
     */
    private val tokens = LocalUserAuthDataSourceImpl(ApplicationProvider.getApplicationContext(), prefs)
    /**
     * In memory, so no cached asset outlives a test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java).build()

    // Only the credentials are read by the content repository; the gateway source is not used.
    private val credentials = MutableStateFlow(UserCredentials())
    /**
     * The handler dispatches on the method name alone. It returns the state flow or its current
     * value, which starts as a default UserCredentials(). Any other call throws, and that includes
     * Object methods such as toString or hashCode, since a proxy sends those to the handler too.
     */
    private val account = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getUserCredentials" -> credentials.value
            "getUserCredentialsState" -> credentials
            else -> throw UnsupportedOperationException(method.name)
        }
    } as AccountRepository
    /**
     * Every call throws, so a test passes only if the paths it covers never touch the middleware.
     */
    private val middleware = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MiddlewareDataSource::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as MiddlewareDataSource

    /**
     * The same config instance feeds both the remote source and the repository.
     */
    private val repository = ContentRepositoryImpl(scope, Dispatchers.IO, middleware, LocalDataSourceImpl(db.assetDao(), LocalAssetMapper()),
        AssetRemoteDataSource(Dispatchers.IO, prefs, config, tokens, "1.0.0"), config, account, tokens)

    @After
    fun close() {
        db.close()
        // Cancelling stops the DataStore's coroutines before its directory is removed on the next
        // line.
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun showWithItsEpisodesAndSimilarAssets() = runBlocking {
        val show = repository.fetchFeed("sh-1").getOrThrow()
        assertEquals("The Souq", show.title)
        assertEquals(listOf("se-1-1", "se-1-2"), show.seasons.map { it.id })
        assertEquals(listOf("The Lantern", "The Debt"), show.seasons[0].episodes.map { it.title })
        assertEquals(listOf("ep-1-2-1"), show.seasons[1].episodes.map { it.id })

        // Recommended by the recommendation service: the other action movie.
        assertEquals(listOf("mv-3"), repository.loadCarouselAssets("mv-1", "en").getOrThrow().items.map { it.id })
    }

    @Test
    fun guideChannelsAndTodaysPrograms() = runBlocking {
        assertEquals(listOf("ch-1", "ch-2"), repository.failingFetch().getOrThrow().map { it.id })
        // UTC midnight today in epoch milliseconds; the window ends at day + 86_399_999, the last
        // millisecond of that day (if day were 0, the window would be 0..86_399_999).
        val day = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        val programs = repository.fetchPrograms("ch-1", day, day + 86_400_000L - 1).getOrThrow()
        assertEquals(listOf("Morning Bulletin", "World Today"), programs.map { it.title })
        // 2 × 3_600_000 = 7_200_000 ms, so the first program lasts two hours.
        assertEquals(2 * 3_600_000L, programs[0].endTime - programs[0].startTime)
    }

    companion object {
        /**
         * One server serves every test in the class.
         */
        private val standIn = StandIn()

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
