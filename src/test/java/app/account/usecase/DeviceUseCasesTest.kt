package app.account.usecase

import host.appComponent
import app.auth.LoginAction
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.device.DeviceType
import host.StandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.HttpDataSource

// The settings screen's device use cases (list, removal, status) against the stand-in gateway.
@RunWith(RobolectricTestRunner::class)
class DeviceUseCasesTest {
    // The gateway source of the app's graph, as the settings screen's use cases get it.
    private val repository = appComponent().createAuthRepository()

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
