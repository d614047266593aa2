package app.analytics2

/** The severity levels an event carries and trackers receive through setLogLevel. */
object CrashlyticsReporter {
    const val DEBUG = 1
    const val INFO = 2
    const val WARNING = 3
    const val ERROR = 4
    const val FATAL = 5
}
