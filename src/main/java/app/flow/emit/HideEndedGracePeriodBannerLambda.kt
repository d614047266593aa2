package app.flow.emit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Reads whether the ended-grace-period banner is hidden (false when never stored); the
 * subscription plan view model runs it blocking for its first state.
 */
class HideEndedGracePeriodBannerLambda(
    private val preferencesRepository: PreferencesRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        preferencesRepository.hideEndedGracePeriodBannerFlow.first() ?: false
}
