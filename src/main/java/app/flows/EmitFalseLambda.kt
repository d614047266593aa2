/*
 * Sends false to the holder's flagChannel, suspending until the channel accepts it.
 */
package app.flows

class EmitFalseLambda(private val scope: ScopeHolder) {
    suspend operator fun invoke(): Unit = scope.flagChannel.send(false)
}
