/*
 * Sorts the current local time into one of three grace-period phases around a subscription's end
 * date, then writes the result into the view model's state. The end date is parsed first, and when
 * the parse yields null nothing changes. A subscription without an ISP name also skips the update.
 * The warning phase runs from three days before the end date, and the grace phase ends fourteen
 * days after it.
 */
package app.grace

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.ZoneId

internal fun SubscriptionPlanViewModel.computeGracePeriod(subscription: Subscription?) {
    val subscriptionEndDate = subscription?.endDate ?: ""
    val ispName = subscription?.paymentMethod?.ispName ?: ""

    val subscriptionEndDateTime: LocalDateTime? = subscriptionEndDate.toLocalDateTimeOrNull()

    if (subscriptionEndDateTime == null) return

    val currentDate: LocalDateTime = LocalDateTime.now(ZoneId.systemDefault())
    // Warning starts 3 days before the end date; the grace period ends 14 days after it.
    val wtg: LocalDateTime = subscriptionEndDateTime.minusDays(3)
    val gee: LocalDateTime = subscriptionEndDateTime.plusDays(14)

    if(ispName.isNotEmpty()){
        val status = when {
            // This window runs from the warning start, inclusive, to the end date, exclusive. For
            // example, with an end at noon on day 10, any time from noon on day 7 until just
            // before noon on day 10 falls here.
            currentDate.isEqual(wtg) || (currentDate.isAfter(wtg) && currentDate.isBefore(subscriptionEndDateTime)) -> {
                val days = currentDate.daysUntil(subscriptionEndDateTime)
                GracePeriodStatus.BeforeExpiration(days, ispName)
            }
            // From the end date itself until gee, with the upper bound as isBetween treats it.
            // Equality with gee is left to the next branch.
            currentDate.isEqual(subscriptionEndDateTime) || currentDate.isBetween(subscriptionEndDateTime, gee) -> {
                val days = currentDate.daysUntil(gee)
                GracePeriodStatus.ActiveGracePeriod(days, ispName)
            }
            currentDate.isEqual(gee) || currentDate.isAfter(gee) -> {
                GracePeriodStatus.ExpiredGracePeriod(ispName)
            }
            else -> null
        }

        // This runs after every branch, so a time before the warning window writes null and clears
        // any earlier status.
        state.update { it.copy(gracePeriodStatus = status) }
    }


}
