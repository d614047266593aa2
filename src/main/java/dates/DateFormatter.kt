package dates

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Formats the server's ISO dates (subscription start and end) for the subscription screens. */
object DateFormatter {
    private val display = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    /** [date] as day/month/year; a text that is not an ISO date-time is shown as it is. */
    fun format(date: String): String =
        runCatching { OffsetDateTime.parse(date).toLocalDateTime() }.recoverCatching { LocalDateTime.parse(date) }
            .map { it.format(display) }.getOrDefault(date)
}
