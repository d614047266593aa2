package app.analytics2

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
            tracker.handle(event)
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
                tracker.send(event)
                tracker.reportSeverity(CrashlyticsReporter.ERROR)
            }
        }
    }

    override fun track(setup: TrackingEvent.() -> Unit) {
        // setup runs before build, so it can set the name and fields that build then combines with
        // props.
        val event = TrackingEvent(severity = CrashlyticsReporter.FATAL).apply(setup).build(props)

        for (tracker in trackers) {
            if (event.name.isNotEmpty()) {
                tracker.send(event)
                tracker.reportSeverity(CrashlyticsReporter.ERROR)
                event.error?.let { kotlin.jvm.internal.k_2.L1(it) }
            }
        }
    }
}
