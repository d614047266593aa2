/*
 * Forwards user ids, events and errors from ErrorReportListener calls to a backend picked by kind,
 * and every method switches on kind. The client field is the shared state: the backend object once
 * start() has set it, or for kind 1 the class's simple name, which logPrefix() puts into each
 * Timber line. The Firebase path flattens params into strings capped at 100 characters, while the
 * Amplitude path sends a JSON copy of them.
 */
package app.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsEvent
import app.analytics2.ErrorReportListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject
import timber.log.Timber
import tv.app1001.android.R
import util.isDebuggable

/**
 * Kind 0 uses an AmplitudeClient, kind 1 only logs through Timber, and any other value uses
 * FirebaseAnalytics. For kinds other than 1, client stays null until start(), and calls before it
 * throw UninitializedPropertyAccessException.
 */
class AnalyticsTracker(
    application: Application,
    val kind: Int,
) : ErrorReportListener {

    /**
     * Holds the Application itself, which is why start() can cast it back to Application.
     */
    val context: Context = application
    /**
     * Written only in init and start(); the other methods cast it to the type their kind expects.
     */
    var client: Any? = null

    init {
        if (kind == 1) {
            client = AnalyticsTracker::class.java.simpleName
        }
    }

    override fun setMuid(muid: String) {
        when (kind) {
            0 -> {
                // A null client, meaning start() has not run, falls to the elvis branch and
                // throws.
                val amplitudeClient =
                    client as AmplitudeClient?
                        ?: throw UninitializedPropertyAccessException("amplitudeInstace")

                amplitudeClient.setUserId(muid)
            }

            1 -> {
                val prefix = logPrefix()
                Timber.d("$prefix setMuid $muid")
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
            // Amplitude receives no errors; the call does nothing.
            0 -> { }

            1 -> {
                val prefix = logPrefix()
                Timber.d("$prefix trackError ${event.name}")
            }

            else -> {
                val bundle = Bundle()
                val params = event.params

                // Each key and value must be a String or the cast throws; values keep only their
                // first 100 characters, so a 150-character value is sent as 100.
                params?.forEach { entry ->
                    val key = entry.key as String
                    val value = entry.value as String
                    bundle.putString(key, value.take(100))
                }

                val firebaseAnalytics =
                    client as FirebaseAnalytics?
                        ?: throw UninitializedPropertyAccessException("firebaseAnalytics")

                // Every error goes out under the single event name "error", told apart only by its
                // bundle.
                firebaseAnalytics.logEvent("error", bundle)
            }
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val params = event.params
        val eventName = event.name

        when (kind) {
            0 -> {
                // Works on a copy so that adding screen_name never changes event.params.
                val eventProperties = params?.let { it.toMutableMap() }

                // With null params no properties are sent and no screen_name is added.
                if (eventName == "screen.view" && eventProperties != null) {
                    val rawScreenTitle = params?.get("screenTitle") as String?
                    val screenTitle = rawScreenTitle ?: ""
                    eventProperties.put("screen_name", screenTitle)
                }

                val jsonEventProperties = eventProperties?.let { JSONObject(it) }

                val amplitudeClient =
                    client as AmplitudeClient?
                        ?: throw UninitializedPropertyAccessException("amplitudeInstace")

                // A blank name is rejected by the client and only logged; the event is dropped,
                // nothing is thrown.
                amplitudeClient.logEvent(eventName, jsonEventProperties)
            }

            1 -> {
                val prefix = logPrefix()
                Timber.d("$prefix trackEvent $eventName")
            }

            else -> {
                val bundle = Bundle()

                params?.forEach { entry ->
                    val key = entry.key as String
                    val value = entry.value as String
                    bundle.putString(key, value.take(100))
                }

                // Runs even when params is null; screenTitle is then null and screen_name is put
                // with a null value.
                if (eventName == "screen.view") {
                    val rawScreenTitle = params?.get("screenTitle") as String?
                    val screenTitle = rawScreenTitle?.let { it.take(100) }

                    bundle.putString("screen_name", screenTitle)
                }

                val firebaseAnalytics =
                    client as FirebaseAnalytics?
                        ?: throw UninitializedPropertyAccessException("firebaseAnalytics")

                // Dots become underscores, so "screen.view" is logged as "screen_view".
                val formattedEventName = eventName.replace(".", "_")

                firebaseAnalytics.logEvent(formattedEventName, bundle)
            }
        }
    }

    override fun setLogLevel(level: Int) {
        when (kind) {
            1 -> {
                val prefix = logPrefix()
                Timber.d("$prefix log level: $level")
            }
        }
    }

    override fun isEnabled(): Boolean =
        when (kind) {
            1 -> {
                // Kind 1 reports enabled only when isDebuggable says so for this context; other
                // kinds are always enabled.
                val enabled = isDebuggable(context)
                val prefix = logPrefix()
                Timber.d("$prefix is enabled $enabled")
                enabled
            }

            else -> true
        }

    fun logPrefix(): String {
        val info = context.applicationInfo
        // Yields "name:packageName:client", and a null applicationInfo.name prints as "null"; it
        // is called only from kind 1 branches, where client is the String set in init.
        return "${info.name}:${info.packageName}:${client as String?}"
    }

    override fun start() {
        when (kind) {
            0 -> {
                // Stores the same default instance that the next lines initialize with the API key
                // from resources.
                client = Amplitude.getInstance()

                val amplitudeClient = Amplitude.getInstance()

                synchronized(amplitudeClient) {
                    amplitudeClient.initialize(context, context.getString(R.string.amplitude_api_key))
                }

                val application = context as Application

                // Foreground tracking takes the Application, not just a Context.
                amplitudeClient.enableForegroundTracking(application)
            }

            1 -> {
                Timber.d("${logPrefix()} has started!!")
            }

            else -> {
                client = FirebaseAnalytics.getInstance(context)
            }
        }
    }
}
