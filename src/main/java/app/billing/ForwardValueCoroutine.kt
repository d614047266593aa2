/*
 * Sends one value into a send channel, suspending until it is accepted.
 */
package app.billing

import kotlinx.coroutines.channels.SendChannel

internal suspend fun <T> SendChannel<T>.forwardValue(listItem: T) {
    send(listItem)
}
