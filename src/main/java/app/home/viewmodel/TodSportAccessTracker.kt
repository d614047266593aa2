/*
 * Names a TrackingEvent tod_sport_access_started and sets only package_type from the current
 * subscription's package code. A subscriptionFlow value that is not a Subscription fails the cast.
 */
package app.home.viewmodel

import app.analytics2.TrackingEvent
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription

internal class TodSportAccessTracker(private val `$this`: MainViewModel) :
    (TrackingEvent) -> Unit {
    override fun invoke(it: TrackingEvent) {
        it.name = "tod_sport_access_started"
        it["package_type"] =
            PackageType.packageName(
                (`$this`.subscriptionFlow.value as Subscription)
                    .packageCode
            )
    }
}
