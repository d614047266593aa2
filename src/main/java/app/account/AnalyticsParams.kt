package app.account

import app.analytics2.TrackingEvent

/** Builders of the error events reported to AnalyticsHub.report. */
object AnalyticsParams {
    /** An "error" event carrying throwable and customParams (Sentry reads tag_/extra_ name and value). */
    fun addErrorFirebase(throwable: Throwable, customParams: Map<String, String>): TrackingEvent.() -> Unit = {
        name = "error"
        error = throwable
        customParams.forEach { (key, value) -> put(key, value) }
    }
}
