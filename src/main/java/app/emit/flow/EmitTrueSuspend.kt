package app.emit.flow

// Suspend versions for use in coroutines
suspend fun FlagHolder.emitTrueSuspend() = flagEvents.emit(true)
