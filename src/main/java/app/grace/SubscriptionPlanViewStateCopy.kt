package app.grace

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription

/** A copy of the state with the named fields replaced (the Kotlin callers' copy). */
internal fun SubscriptionPlanViewState.copy(
    subscription: Subscription? = this.subscription,
    isLoading: Boolean = this.isLoading,
    baseImageUrl: String = this.baseImageUrl,
    gracePeriodStatus: GracePeriodStatus? = this.gracePeriodStatus,
    isGracePeriodAlertHidden: Boolean = this.isGracePeriodAlertHidden,
) = SubscriptionPlanViewState(subscription, isLoading, baseImageUrl, gracePeriodStatus, isGracePeriodAlertHidden)
