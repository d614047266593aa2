/*
 * Checks PreferencesRepository's locale and subscription type against a Preferences DataStore file
 * in a fresh temporary directory. Each test gets its own store, and the store's scope is cancelled
 * and the directory deleted after the test.
 */
package app.flow.emit

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app1001.common.domain.model.subscription.PackageType
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// DataStore touches android.os classes, so it runs under Robolectric like the other tests.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PreferencesRepositoryTest {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()
    private val repository = PreferencesRepository(
        PreferenceDataStoreFactory.create(scope = scope) { File(dir, "prefs.preferences_pb") }
    )

    @After
    fun close() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test
    fun localeIsStoredAndSurvivesSync() = runBlocking {
        // An empty store has no locale, so getLocale gives null.
        assertEquals(null, repository.getLocale())

        repository.setLocale("ar")
        // syncLocale runs between the write and the read, and the stored "ar" is still what
        // getLocale returns afterwards.
        repository.syncLocale()

        assertEquals("ar", repository.getLocale())
    }

    @Test
    fun subscriptionTypeIsStoredAsJson() = runBlocking {
        // SubscriptionTypeWriter writes into the mutable preferences inside the store's own edit,
        // and getSubscriptionType reads that entry back as PackageType.Sport.
        repository.preferencesDataStore.edit { SubscriptionTypeWriter(PackageType.Sport).write(it) }

        assertEquals(PackageType.Sport, repository.getSubscriptionType())
    }
}
