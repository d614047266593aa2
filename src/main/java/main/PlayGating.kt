package main

import domain.DeviceRegistrationUseCase

/** Device registration as the play gating runs it (PlayMediaLambda): the call's outcome as a Result. */
class DeviceSignUp(private val registration: DeviceRegistrationUseCase) {
    suspend fun register(): Result<Unit> = runCatching { registration.register() }
}

/**
 * The player view the main activity hosts, as PlayMediaLambda reads it (`playerView.value()`, an
 * app.player.MediaPlayerState while one plays there). The phone app plays in PlayerActivity, so there is none.
 */
class HostedPlayerView {
    fun value(): Any? = null
}
