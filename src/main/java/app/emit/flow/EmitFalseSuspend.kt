/*
 * Suspends until false is emitted to the receiver's flagEvents.
 */
package app.emit.flow

suspend fun FlagHolder.emitFalseSuspend() = flagEvents.emit(false)
