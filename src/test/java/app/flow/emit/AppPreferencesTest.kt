/*
 * Exercises AppPreferences over a real Preferences DataStore file: writes go through the store's
 * edit with the edit lambdas, and reads come back through the preferences' flows,
 * FlowFirstValueReader or the raw store data. Each test instance builds its own scope, temporary
 * directory and store, so every test starts from an empty file.
 */
package app.flow.emit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the store's
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val dir = createTempDirectory().toFile()
    private val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "app.preferences_pb") }
    private val preferences = AppPreferences(store)

    @After
    fun close() {
        // Cancelling the scope ends the store's coroutines before its directory and file are
        // removed.
        scope.cancel()
        dir.deleteRecursively()
    }

    // The edit blocks are Java suspend lambdas; DataStore's edit takes them as its block.
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(block: Any) = store.edit(block as suspend (MutablePreferences) -> Unit)

    @Test
    fun sessionUuidIsStoredAndReadBack() = runBlocking {
        // Before any write the session id reads back as an empty string, not null.
        assertEquals("", FlowFirstValueReader(preferences).read())

        edit(SetSessionUuidLambda("3f2a-session", null))
        edit(SetInterfaceLanguageLambda("ar", null))

        assertEquals("3f2a-session", FlowFirstValueReader(preferences).read())
        assertEquals("ar", preferences.interfaceLanguageFlow.first())
    }

    @Test
    fun resetKeepsOnlyTheLocale() = runBlocking {
        edit(SetSessionUuidLambda("3f2a-session", null))

        // After the reset the session id is empty again while the locale key holds the "en" passed
        // in, read straight from the store's data.
        edit(ResetSessionLambda("en", null))

        assertEquals("", preferences.sessionUuidFlow.first())
        assertEquals("en", store.data.first()[PreferencesRepository.localeKey])
    }
}
