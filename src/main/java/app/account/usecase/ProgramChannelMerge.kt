/*
 * Joins a channel result and a program result into one pair. It succeeds only when both inputs
 * succeeded, and it sets the channel's enabled flag from the debug argument.
 */
package app.account.usecase

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Program

class ProgramChannelMerge {
    suspend operator fun invoke(
        channelResult: Result<Channel>,
        programResult: Result<Program>,
        debug: Boolean
    ): Result<Pair<Channel, Program>> {

        val program = programResult.getOrNull()
        val channel = channelResult.getOrNull()

        // If either input failed, the result is a new IllegalStateException, and the original
        // exceptions are dropped.
        val combined = if (program != null && channel != null) {

            // The copy is given the debug value in place of its own enabled state, and the input
            // channel object is left as it was.
            val channelWithDebug = channel.copy(
                enabled = debug
            )

            Result.success(
                Pair(
                    channelWithDebug,
                    program
                )
            )

        } else {

            Result.failure(
                IllegalStateException()
            )

        }

        return combined
    }
}
