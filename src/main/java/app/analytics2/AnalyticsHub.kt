package app.analytics2

import di.AppContainer

/**
 * Fans each event out to every tracker in the list; props are merged into every built event.
 */
class AnalyticsHub(trackers: ArrayList<ErrorReportListener>, private val props: Map<String, Any?>) :
    Analytics {
    private val trackers: List<ErrorReportListener> = trackers

    /**
     * Only enabled trackers are started, but dispatch, report and track still reach every tracker.
     */
    init {
        for (tracker in trackers) {
            if (tracker.isEnabled) {
                tracker.start()
            }
        }
    }

    suspend fun dispatch(event: String) {
        for (tracker in trackers) {
            tracker.setMuid(event)
        }
    }

    override fun report(error: String) {
        val event = TrackingEvent(
            name = error,
            severity = CrashlyticsReporter.ERROR
        ).build(props)

        for (tracker in trackers) {
            // An event with an empty name goes to no tracker.
            if (event.name.isNotEmpty()) {
                tracker.trackEvent(event)
                tracker.setLogLevel(CrashlyticsReporter.ERROR)
            }
        }
    }

    /**
     * Reports an error event (eventBuilder sets its error and params, e.g. AnalyticsParams) to
     * every tracker's error side: Firebase's error event and Sentry's captured exception.
     */
    fun report(eventBuilder: TrackingEvent.() -> Unit) {
        val event = TrackingEvent(severity = CrashlyticsReporter.ERROR).apply(eventBuilder).build(props)

        for (tracker in trackers) {
            tracker.trackError(event)
            tracker.captureException(event)
        }
    }

    /** Tracks an event that has only a name. */
    fun logEvent(name: String) = report(name)

    fun trackEvent(setup: TrackingEvent.() -> Unit) = track(setup)

    override fun track(setup: TrackingEvent.() -> Unit) {
        // setup runs before build, so it can set the name and fields that build then combines with
        // props.
        val event = TrackingEvent(severity = CrashlyticsReporter.FATAL).apply(setup).build(props)

        for (tracker in trackers) {
            if (event.name.isNotEmpty()) {
                tracker.trackEvent(event)
                tracker.setLogLevel(CrashlyticsReporter.ERROR)
            }
        }
        if (trackers.isNotEmpty() && event.name.isNotEmpty()) {
            event.error?.let { io.sentry.Sentry.captureException(it) }
        }
    }

    companion object {
        /** The hub the application installed (di.AppContainer's). */
        @JvmStatic
        fun get(): AnalyticsHub = AppContainer.analytics()

        /** Tracked when a login (password, OTP or a restored session) succeeds. */
        @JvmField
        val USER_LOGIN: TrackingEvent.() -> Unit = { name = "action.login" }

        /** Tracked when the user logs out or the account is deleted. */
        @JvmField
        val USER_LOGOUT: TrackingEvent.() -> Unit = { name = "action.logout" }
    }
}
