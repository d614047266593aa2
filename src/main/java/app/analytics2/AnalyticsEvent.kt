package app.analytics2

/** A built event as the trackers receive it: its name, its properties and, for errors, what failed. */
class AnalyticsEvent(
    @JvmField val name: String,
    @JvmField val params: Map<String, Any?>?,
    @JvmField val severity: Int,
    @JvmField val throwable: Throwable? = null,
    @JvmField val message: String? = throwable?.message ?: name,
) {
    val error: Throwable? get() = throwable
}
