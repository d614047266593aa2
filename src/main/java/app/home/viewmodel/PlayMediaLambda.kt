/*
 * Handles a play request. With the loading flag raised, it runs sign-up registration, then emits a
 * play event if the package can play the asset. Otherwise it runs a safe-mode refresh when a media
 * player is showing, or steers the user toward a subscription or activation.
 */
package app.home.viewmodel

import main.PlayMediaEvent
import app.player.MediaPlayerState
import app1001.common.domain.model.Media
import app1001.common.domain.model.subscription.canPlay
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun playMediaLambda(`$this`: MainViewModel, `$media`: Media) {
        // Loading is set true here and set false first thing in both the success and the failure
        // handler.
        `$this`.loading.update { true }
        `$this`.signUpUseCase.register()
            .onSuccess {
                // The package type is read only after registration has returned successfully.
                val packageType = `$this`.packageType.value
                `$this`.loading.update { false }
                if (packageType.canPlay(`$media`.asset.premiumContentType)) {
                    `$this`.onEvent(PlayMediaEvent(`$media`))
                } else {
                    // A showing MediaPlayerState takes precedence over navigation: the player is
                    // refreshed in safe mode instead of leaving the screen.
                    when (`$this`.playerView.value()) {
                        is MediaPlayerState -> {
                            `$this`.runSafeModeRefresh()
                        }

                        else -> {
                            // A free package is sent to SubscriptionRequired. A non-free package
                            // that still cannot play this content type is flagged needsActivation
                            // instead.
                            if (packageType.isFree()) {
                                `$this`.navigationEvents.emit(SubscriptionRequired)
                            } else {
                                `$this`.activationState.update { currentState ->
                                    currentState.copy(needsActivation = true)
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                `$this`.loading.update { false }
                // On failure the package type is not consulted: without a media player the user is
                // always sent to SubscriptionRequired, and the error is then logged at debug
                // level.
                when (`$this`.playerView.value()) {
                    is MediaPlayerState -> {
                        `$this`.runSafeModeRefresh()
                    }

                    else -> `$this`.navigationEvents.emit(SubscriptionRequired)
                }
                Timber.d(it)
            }
    }
