/*
 * Fills a TrackingEvent with a name chosen by variant and with the current package type code under
 * "package_type". Variant 0 gives tod_sport_access_exited, variant 1 gives
 * osn_sport_access_exited, and any other value gives tod_sport_access_canceled.
 */
package app.home.viewmodel

import app.analytics2.TrackingEvent

internal class SportAccessEventTracker(
    private val variant: Int,
    private val viewModel: MainViewModel,
) : Function1<TrackingEvent, Unit> {

    override fun invoke(trackingEvent: TrackingEvent) {
        val event = trackingEvent
        // Read once per call, so the event carries the package type current at tracking time.
        val code = viewModel.packageTypeFlow.value.code
        when (variant) {
            0 -> {
                event.eventName = "tod_sport_access_exited"
                event.put("package_type", code.toString())
            }

            1 -> {
                event.eventName = "osn_sport_access_exited"
                event.put("package_type", code.toString())
            }

            else -> {
                event.eventName = "tod_sport_access_canceled"
                event.put("package_type", code.toString())
            }
        }
    }
}
