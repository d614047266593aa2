package app.analytics2

/**
 * An event being filled by a tracking block (name and properties); build combines it with the
 * hub's common props into the AnalyticsEvent the trackers receive.
 */
class TrackingEvent(
    var name: String = "",
    var severity: Int = CrashlyticsReporter.INFO,
) {
    var error: Throwable? = null
    private val properties = LinkedHashMap<String, Any?>()

    /** The event's name, as some tracking blocks set it (app/home/viewmodel/SportAccessEventTracker). */
    var eventName: String
        get() = name
        set(value) { name = value }

    fun put(key: String, value: Any?) {
        properties[key] = value
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    fun addProperty(key: String, value: Any?) = put(key, value)

    /** The event's own properties win over the common props of the same key. */
    fun build(props: Map<String, Any?>): AnalyticsEvent =
        AnalyticsEvent(name, props + properties, severity, error)
}
