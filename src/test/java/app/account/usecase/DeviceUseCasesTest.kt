package app.account.usecase

import host.StandIn
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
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
import app1001.common.data.local.datasource.LocalUserAuthDataSourceImpl
import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.HttpDataSource
import state.ModelHolder
import java.io.File
import kotlin.io.path.createTempDirectory

// The settings screen's device use cases (list, removal, status) against the stand-in gateway.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DeviceUseCasesTest {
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

    @After
    fun close() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun registeredDeviceIsListedThenRemoved() = runBlocking {
        assertTrue(LoginAction(repository, "+9647700000001", "Secret123!")().getOrThrow())
        repository.registerDevice(DeviceInfo("m", "Pixel", "Android", "15", "35", "u", "device-7", "android", DeviceType.Mobile, "360x640", "ua", "b")).getOrThrow()

        val list = ReadyStateForwarder(HttpDataSource(repository))
        assertEquals(listOf("device-7"), list.checkStatus().getOrThrow().map { it.getValue("deviceId").jsonPrimitive.content })
        val status = ForwardingRepository(HttpDataSource(repository))
        assertEquals("1", status.delegateSuspend().getOrThrow().getValue("devices").jsonPrimitive.content)

        CatalogStepOwner(HttpDataSource(repository)).clearSession().getOrThrow()
        assertTrue(list.checkStatus().getOrThrow().isEmpty())
        // The caller's own sign-in stays: the gateway still answers it as a signed-in user.
        assertEquals("active", status.delegateSuspend().getOrThrow().getValue("status").jsonPrimitive.content)
    }

    companion object {
        private val standIn = StandIn()

        @BeforeClass @JvmStatic fun startServer() = standIn.before()

        @AfterClass @JvmStatic fun stopServer() = standIn.after()
    }
}
