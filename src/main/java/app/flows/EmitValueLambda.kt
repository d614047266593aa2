/*
 * Sends the stored value, possibly null, to the holder's valueChannel, suspending until accepted.
 */
package app.flows

class EmitValueLambda(private val scope: ScopeHolder, private val value: Any?) {
    suspend operator fun invoke(): Unit = scope.valueChannel.send(value)
}
