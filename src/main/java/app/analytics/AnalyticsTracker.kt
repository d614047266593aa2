package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.ErrorReportListener
import com.google.firebase.analytics.FirebaseAnalytics
import io.sentry.android.core.SentryLogcatAdapter
import j5.p0
import ja.i_2
import ja.k_2
import mobile.app.Mobile1001Application
import org.json.JSONObject
import timber.log.Timber
import xf.q_2
import app.text.regex.o_2
import app.text.regex.p_2
import ym.f_2

/**
 * Kind 0 uses a k_2 client, kind 1 only logs through Timber, and any other value uses
 * FirebaseAnalytics. For kinds other than 1, client stays null until start(), and calls before it
 * throw UninitializedPropertyAccessException.
 */
class AnalyticsTracker(
    application: Mobile1001Application,
    val kind: Int,
) : ErrorReportListener {

    val context: Context = application
    var client: Any? = null

    init {
        if (kind == 1) {
            // For kind 1, client holds this class's simple name, which logPrefix appends.
            client = AnalyticsTracker::class.java.simpleName
        }
    }

    override fun setMuid(muid: String) {
        when (kind) {
            0 -> {
                val amplitudeClient =
                    client as k_2?
                        ?: throw UninitializedPropertyAccessException("amplitudeInstace")

                if (amplitudeClient.a("setUserId()")) {
                    amplitudeClient.h(p0(amplitudeClient, amplitudeClient, muid))
                }
            }

            1 -> {
                val prefix = logPrefix()
                Timber.a.d("$prefix setMuid $muid")
            }

            else -> {
                val firebaseAnalytics =
                    client as FirebaseAnalytics?
                        ?: throw UninitializedPropertyAccessException("firebaseAnalytics")

                firebaseAnalytics.setUserId(muid)
            }
        }
    }

    override fun trackError(event: AnalyticsEvent) {
        when (kind) {
            // Kind 0 reports no errors.
            0 -> { }

            1 -> {
                val prefix = logPrefix()
                Timber.a.d("$prefix trackError ${event.name}")
            }

            else -> {
                val bundle = Bundle()
                val params = event.params

                params?.forEach { entry ->
                    val key = entry.key as String
                    // Keys and values must be non-null Strings; any other value throws
                    // ClassCastException.
                    val value = entry.value as String
                    bundle.putString(key, p_2.a4(100, value))
                }

                val firebaseAnalytics =
                    client as FirebaseAnalytics?
                        ?: throw UninitializedPropertyAccessException("firebaseAnalytics")

                firebaseAnalytics.logEvent("error", bundle)
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val params = event.params
        val eventName = event.name

        when (kind) {
            0 -> {
                val eventProperties = params?.let { q_2.G0(it) }

                if (eventName == "screen.view" && eventProperties != null) {
                    val rawScreenTitle = params?.get("screenTitle") as String?
                    val screenTitle = rawScreenTitle ?: ""
                    eventProperties.put("screen_name", screenTitle)
                }

                val jsonEventProperties = eventProperties?.let { JSONObject(it) }

                val amplitudeClient =
                    client as k_2?
                        ?: throw UninitializedPropertyAccessException("amplitudeInstace")

                // The timestamp is taken when trackEvent is called and handed to the i_2 task.
                val currentTimeMillis = System.currentTimeMillis()
                var shouldLog = false
                // A rejected name is only written to logcat through Sentry's adapter; the event is
                // dropped, nothing is thrown.
                if (f_2.t1(eventName)) {
                    SentryLogcatAdapter.e("ja.k", "Argument eventType cannot be null or blank in logEvent()")
                } else {
                    shouldLog = amplitudeClient.a("logEvent()")
                }

                if (shouldLog) {
                    // the client receives its own copy of the properties
                    val loggedProperties = jsonEventProperties?.let { f_2.i0(it) }
                    val clientFlag = amplitudeClient.F
                    amplitudeClient.h(
                        i_2(
                            amplitudeClient,
                            eventName,
                            loggedProperties,
                            null,
                            null,
                            null,
                            null,
                            currentTimeMillis,
                            clientFlag,
                        ),
                    )
                }
            }

            1 -> {
                val prefix = logPrefix()
                Timber.a.d("$prefix trackEvent $eventName")
            }

            else -> {
                val bundle = Bundle()

                params?.forEach { entry ->
                    val key = entry.key as String
                    val value = entry.value as String
                    bundle.putString(key, p_2.a4(100, value))
                }

                if (eventName == "screen.view") {
                    val rawScreenTitle = params?.get("screenTitle") as String?
                    val screenTitle = rawScreenTitle?.let { p_2.a4(100, it) }

                    bundle.putString("screen_name", screenTitle)
                }

                val firebaseAnalytics =
                    client as FirebaseAnalytics?
                        ?: throw UninitializedPropertyAccessException("firebaseAnalytics")

                // This runs after the screen.view check, which compares the raw name, not this
                // formatted one.
                val formattedEventName = o_2.C3(eventName, ".", "_")

                firebaseAnalytics.logEvent(formattedEventName, bundle)
            }
        }
    }

    /**
     * Only kind 1 reacts; other kinds ignore the level.
     */
    override fun setLogLevel(level: Int) {
        when (kind) {
            1 -> {
                val prefix = logPrefix()
                Timber.a.d("$prefix log level: $level")
            }
        }
    }

    override fun isEnabled(): Boolean =
        when (kind) {
            1 -> {
                // For kinds other than 1, isEnabled always returns true.
                val enabled = m5.i_2.c2(context)
                val prefix = logPrefix()
                Timber.a.d("$prefix is enabled $enabled")
                enabled
            }

            else -> true
        }

    fun logPrefix(): String {
        val info = context.applicationInfo
        // Only kind 1 calls this. Once start() has set a non-String client, the cast would throw.
        return "${info.name}:${info.packageName}:${client as String?}"
    }

    override fun start() {
        when (kind) {
            0 -> {
                client = ja.a.a()

                val amplitudeClient = ja.a.a()

                synchronized(amplitudeClient) {
                    amplitudeClient.d(context)
                }

                // The cast relies on the constructor's Mobile1001Application being an Application.
                val application = context as Application

                if (
                    !amplitudeClient.E &&
                    amplitudeClient.a("enableForegroundTracking()")
                ) {
                    application.registerActivityLifecycleCallbacks(
                        ja.b_2(amplitudeClient),
                    )
                }
            }

            1 -> {
                Timber.a.d("${logPrefix()} has started!!")
            }

            else -> {
                client = FirebaseAnalytics.getInstance(context)
            }
        }
    }
}
