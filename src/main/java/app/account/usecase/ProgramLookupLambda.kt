/*
 * Finds one program on a channel within a start/end window in epoch milliseconds and emits it to
 * the collector as a Result. A repository failure passes through as it is.
 */
package app.account.usecase

import app1001.common.domain.model.Program
import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant

class ProgramLookupLambda(
    private val repository: ProgramLookupUseCase,
    private val channelId: String,
    private val startMillis: Long,
    private val endMillis: Long,
    private val mediaId: String?
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Program>>
    ) {

        // Without a media id, the program airing right now is picked; no match ends up as a failure
        val program = repository.contentRepository.fetchPrograms(channelId, startMillis, endMillis).mapCatching { programs ->
            programs.first { prog ->
                if (mediaId.isNullOrEmpty()) {
                    // The clock is read again for each program the predicate checks, so later
                    // checks can see a slightly later time.
                    val now = Instant.now().toEpochMilli()
                    // Both bounds are inclusive. For example, when now is 1000, a program with
                    // startTime 500 and endTime 1000 still matches.
                    prog.startTime <= now && prog.endTime >= now
                } else {
                    // A non-empty media id disables the time check completely, so the first
                    // program in the list with that id wins.
                    prog.mediaId == mediaId
                }
            }
        }

        collector.emit(
            program
        )

    }
}
