package app1001.common.domain.model.isp

import kotlinx.serialization.Serializable

/**
 * Where an ISP subscription stands around its end date: the warning days before it, the grace
 * period after it, and after the grace period. daysLeft counts to the next of those dates.
 */
@Serializable
sealed class GracePeriodStatus {
    abstract val isp: String

    /** The preference key that remembers whether this alert was dismissed. */
    val flagKey: String get() = "grace_period_alert_" + javaClass.simpleName

    @Serializable
    data class BeforeExpiration(val daysLeft: Long, override val isp: String) : GracePeriodStatus()

    @Serializable
    data class ActiveGracePeriod(val daysLeft: Long, override val isp: String) : GracePeriodStatus()

    @Serializable
    data class ExpiredGracePeriod(override val isp: String) : GracePeriodStatus()
}
