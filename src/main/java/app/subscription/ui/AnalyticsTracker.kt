/*
 * Fills a tracking event for a successful ISP redemption with a fixed event name, a fixed ISP name
 * and the selected plan's title as package_type, or an empty string when there is no plan or
 * title.
 */
package app.subscription.ui

import app.analytics2.TrackingEvent

class AnalyticsTracker(
    private val viewModel: SubscriptionViewModel,
) : (TrackingEvent) -> Unit {
    override fun invoke(
        event: TrackingEvent
    ) {
        event.name = "isp_successful_redemption"
        event.addProperty("package_type", viewModel.state.value.selectedPlan?.optionTitle?:"")
        event.addProperty("isp_name", "Supercell")
    }
}
