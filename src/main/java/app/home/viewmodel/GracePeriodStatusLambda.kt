/*
 * Works out which ISP grace-period alert applies now, from the current subscription's end date,
 * and publishes it into ispActivationStateFlow only if the repository still allows that alert's
 * flag. The window runs from three days before expiry to fourteen days after. Before expiry it
 * yields BeforeExpiration, from expiry ActiveGracePeriod, and from the end of grace
 * ExpiredGracePeriod.
 */
package app.home.viewmodel

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import java.time.LocalDateTime
import java.time.ZoneId
import app.grace.k_2
import kotlinx.coroutines.flow.update

internal suspend fun gracePeriodStatusLambda(
        `$this`: MainViewModel,
    ) {
        val now = LocalDateTime.now(ZoneId.systemDefault())

        val ispName = (`$this`.
            subscriptionFlow.value as Subscription).paymentMethod?.ispName ?: ""
        // When k_2.g2 gives null for the end date, the function returns early and nothing is
        // published or cleared.
        val expirationLocal = k_2.g2(
            (`$this`.subscriptionFlow.value as Subscription).endDate ?: ""
        ) ?: return
        // With expiry on day D, the reminder starts at D−3 and grace ends at D+14, both at the
        // same time of day as the expiry.
        val reminderTriggerDate = expirationLocal.minusDays(3)
        val gracePeriodEndDate = expirationLocal.plusDays(14)

        // Without an ISP name there is no alert. This check runs after the date parsing, so either
        // failure returns silently.
        if (ispName.isEmpty()) return

        // Branches are tried in order and the first match wins, so the equality checks take
        // precedence over the range checks that follow them.
        val expectedStatus = when {
            now.isEqual(reminderTriggerDate) -> {
                val daysUntilExpiration = k_2.A0(now, expirationLocal)
                GracePeriodStatus.BeforeExpiration(daysUntilExpiration, ispName)
            }
            now.isAfter(reminderTriggerDate) && now.isBefore(expirationLocal) -> {
                val daysUntilExpiration = k_2.A0(now, expirationLocal)
                GracePeriodStatus.BeforeExpiration(daysUntilExpiration, ispName)
            }
            now.isEqual(expirationLocal) -> {
                val remainingGraceDays = k_2.A0(now, gracePeriodEndDate)
                GracePeriodStatus.ActiveGracePeriod(remainingGraceDays, ispName)
            }
            k_2.g1(now, expirationLocal, gracePeriodEndDate) -> {
                val remainingGraceDays = k_2.A0(now, gracePeriodEndDate)
                GracePeriodStatus.ActiveGracePeriod(remainingGraceDays, ispName)
            }
            now.isEqual(gracePeriodEndDate) || now.isAfter(gracePeriodEndDate) -> {
                GracePeriodStatus.ExpiredGracePeriod(ispName)
            }

            else -> {
                // Reached when no earlier branch accepts now, such as any time before the reminder
                // date. Stored alerts are cleared only when A0 from now to expiry exceeds 14, and
                // the null result ends the function.
                if (k_2.A0(now, expirationLocal) > 14) {
                    `$this`.authRepository.clearGracePeriodAlerts()
                }
                null
            }
        } ?: return

        // If the flag says not to show, the state is left untouched and any status already
        // published stays in place.
        if (`$this`.authRepository.shouldShowGracePeriodAlert(expectedStatus.flagKey)) {
            `$this`.ispActivationStateFlow.update { current ->
                current.copy(gracePeriodStatus = expectedStatus)
            }
        }
    }
