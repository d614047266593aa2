/*
 * Converts values Room cannot store directly into SQLite column types. A Calendar becomes epoch
 * milliseconds, and the model objects become JSON text through the default kotlinx Json instance.
 * Each to-function reads what its matching from-function wrote. Most of them catch errors and
 * return a fallback (null, an empty list, a free content type or an empty string) instead of
 * throwing.
 */
package app1001.common.data.local

import androidx.room.TypeConverter
import app1001.common.domain.model.Genre
import app1001.common.domain.model.Image
import app1001.common.domain.model.StreamDetails
import app1001.common.domain.model.subscription.PremiumContentType
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import java.util.Calendar

@Serializable
internal object Converters {

    /**
     * Builds the Calendar in the device's default time zone, so a round trip keeps only the
     * instant, not the zone it was saved with.
     */
    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar {
        return Calendar.getInstance().apply { timeInMillis = value }
    }

    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long {
        return calendar.timeInMillis
    }

    @TypeConverter
    fun toStreamingDetails(value: String?): StreamDetails? {
        return try {
            // A null column fails the !! and ends in the catch, the same as malformed JSON, so
            // both read back as null.
            Json.decodeFromString<StreamDetails?>(value!!)
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun toPremiumContentType(value: String?): PremiumContentType {
        return try {
            Json.decodeFromString<PremiumContentType>(value!!)
        } catch (e: Exception) {
            Timber.e(e)
            // An empty string, which fromPremiumContentType writes after a failure, also lands
            // here and becomes a free type.
            PremiumContentType.Free()
        }
    }

    @TypeConverter
    fun toList(value: String?): List<Image> {
        // There is no catch here, so a null or malformed column throws to the Room caller.
        return Json.decodeFromString<List<Image>>(value!!)
    }

    @TypeConverter
    fun toGenre(value: String?): List<Genre> {
        return try {
            Json.decodeFromString<List<Genre>>(value!!)
        } catch (e: Exception) {
            Timber.e(e)
            // A column written from a null list holds the text null, which cannot decode as a
            // non-null list and so comes back here as empty.
            emptyList()
        }
    }

    @TypeConverter
    fun fromStreamingDetails(value: StreamDetails?): String {
        return try {
            // A null value encodes as the text null, which toStreamingDetails decodes back to
            // null.
            Json.encodeToString(value)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun fromList(value: List<Image>): String {
        return Json.encodeToString(value)
    }

    @TypeConverter
    fun fromPremiumContentType(value: PremiumContentType): String {
        return try {
            Json.encodeToString(value)
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }

    @TypeConverter
    fun fromGenre(value: List<Genre?>?): String {
        return try {
            Json.encodeToString(value)
        } catch (e: Exception) {
            Timber.e(e)
            ""
        }
    }
}
