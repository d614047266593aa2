package app.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.data.JsonConfig
import app1001.common.domain.model.cms.ApplicationConfiguration
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException

/** The SharedPreferences file whose values the preferences DataStore takes over on first open. */
const val SHARED_PREFERENCES_NAME = "app_preferences"

/**
 * The stored application configuration (the app-config DataStore that AppConfigRepository reads),
 * as JSON.
 */
object AppSettingsSerializer : Serializer<ApplicationConfiguration> {
    override val defaultValue: ApplicationConfiguration = ApplicationConfiguration.EMPTY

    override suspend fun readFrom(input: InputStream): ApplicationConfiguration = try {
        JsonConfig.json.decodeFromString(ApplicationConfiguration.serializer(), input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read the stored configuration", e)
    }

    override suspend fun writeTo(t: ApplicationConfiguration, output: OutputStream) {
        output.write(JsonConfig.json.encodeToString(ApplicationConfiguration.serializer(), t).encodeToByteArray())
    }
}

/** The DataStore files: 1 the app configuration, 2 the preferences. */
class DataStoreFileProducer(private val context: Context, private val index: Int) : () -> File {
    override fun invoke(): File = when (index) {
        1 -> File(context.filesDir, "datastore/app_config.json")
        else -> File(context.filesDir, "datastore/app_preferences.preferences_pb")
    }
}
