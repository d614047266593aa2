package app.guide

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime
import java.time.ZoneOffset

/** A request for the programs of one channel between two moments. */
data class ProgramRequest(val channelId: String, val start: LocalDateTime, val end: LocalDateTime)

/**
 * The program requests the guide's state calls for: the selected channel's programs over the
 * whole selected day, once a channel is selected, and again only when the channel or the day
 * changes.
 */
fun programRequests(state: Flow<GuideState>): Flow<ProgramRequest> = state
    .filter { it.channelId.isNotEmpty() }
    .map { ProgramRequest(it.channelId, it.selectedDate.atStartOfDay(), it.selectedDate.plusDays(1).atStartOfDay()) }
    .distinctUntilChanged()

/** This moment in epoch milliseconds, read in UTC like the guide's day starts. */
fun LocalDateTime.toEpochMillis(): Long = toInstant(ZoneOffset.UTC).toEpochMilli()
