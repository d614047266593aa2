package app.grace

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

// Date helpers of the grace-period computation (computeGracePeriod).

/** The subscription end date as a local date-time; null when it is empty or not an ISO date-time. */
internal fun String.toLocalDateTimeOrNull(): LocalDateTime? {
    if (isEmpty()) return null
    return runCatching { LocalDateTime.parse(this) }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(this).toLocalDateTime() }.getOrNull()
}

/** Whole days from this date-time until [end]. */
internal fun LocalDateTime.daysUntil(end: LocalDateTime): Long = ChronoUnit.DAYS.between(this, end)

/** True when this date-time is after [start] and before [end]. */
internal fun LocalDateTime.isBetween(start: LocalDateTime, end: LocalDateTime): Boolean =
    isAfter(start) && isBefore(end)

/** These helpers under the names the main view model's grace-period check (GracePeriodStatusLambda) calls. */
internal object k_2 {
    fun g2(date: String): LocalDateTime? = date.toLocalDateTimeOrNull()

    fun A0(from: LocalDateTime, to: LocalDateTime): Long = from.daysUntil(to)

    fun g1(date: LocalDateTime, start: LocalDateTime, end: LocalDateTime): Boolean = date.isBetween(start, end)
}
