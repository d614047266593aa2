package app.logging

import timber.log.Timber

/** The debug build's log tree. */
class DebugLogger : Timber.DebugTree()

/** The release build's log tree: nothing below warnings. */
class ReleaseLogger : Timber.Tree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= android.util.Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        android.util.Log.println(priority, tag ?: "app", if (t == null) message else message + "\n" + android.util.Log.getStackTraceString(t))
    }
}
