/*
 * Sends true to the holder's flagChannel, suspending until the channel accepts it.
 */
package app.flows

class EmitTrueLambda(private val scope: ScopeHolder) {
    suspend operator fun invoke(): Unit = scope.flagChannel.send(true)
}
