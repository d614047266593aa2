package app.grace

import androidx.datastore.preferences.core.edit
import app.flow.emit.PreferencesRepository

// The use cases SubscriptionPlanViewModel's coroutines run, over the use cases the graph gives it.

/** The user's active subscriptions. */
internal suspend fun SubscriptionPlanViewModel.fetchProfileUseCase() = subscriptionAccess.fetchProfile()

/** The URL of the ISP's app or site, where the user renews through the ISP. */
internal suspend fun SubscriptionPlanViewModel.verifyCodeUseCase(ispName: String) = userSession.verifyCode(ispName)

/** Stores whether the ended-grace-period banner is hidden. */
internal suspend fun SubscriptionPlanViewModel.updateGracePeriodAlertHiddenUseCase(hidden: Boolean) {
    gracePeriodHandler.mediaSession.preferencesRepository.preferencesDataStore.edit { preferences ->
        preferences[PreferencesRepository.hideEndedGracePeriodBannerKey] = hidden
    }
}
