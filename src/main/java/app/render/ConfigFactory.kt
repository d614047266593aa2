/*
 * Produces one of many unrelated values or side effects from a single zero-argument function,
 * chosen by the integer kind given at construction. The companion keeps one shared instance per
 * kind, so a caller hands out a field such as httpClient and gets a result each time invoke runs.
 * invoke dispatches on kind and delegates to createMap, text and sendEvent. These switch on kind
 * again and fall back to a default for kinds they don't name. Most kinds build a new object on
 * each call. Kind 12 instead starts and wraps the thread held by RequestThreads.
 */
package app.render

import analytics.AnalyticsTracker

import android.os.Handler
import android.os.HandlerThread

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.regex.Pattern

import logging.AndroidLogger
import logging.LogFormatter
import logging.LogSettings
import logging.Logger

import okhttp3.OkHttpClient

import platform.Platforms

import requests.RequestThreads

import support.AndroidPlatform
import support.Extensions

import tracking.Trackers

class ConfigFactory(val kind: Int) : Function0<Any?> {
    /**
     * Each field is created once with the companion and is the same instance on every access.
     * Kinds that invoke doesn't name, such as 28 and 29, fall to its last branch and get a new
     * ArrayList on each call.
     */
    companion object {
        @JvmField val testTag = ConfigFactory(0)
        @JvmField val randomId = ConfigFactory(1)
        @JvmField val missingLifecycleOwner = ConfigFactory(2)
        @JvmField val nullValue = ConfigFactory(3)
        @JvmField val linkedMap = ConfigFactory(4)
        @JvmField val emptyEntries = ConfigFactory(5)
        @JvmField val loginScreenEvent = ConfigFactory(6)
        @JvmField val firstLaunchEvent = ConfigFactory(7)
        @JvmField val emptyText = ConfigFactory(8)
        @JvmField val blankText = ConfigFactory(9)
        @JvmField val httpClient = ConfigFactory(10)
        @JvmField val noHandler = ConfigFactory(11)
        @JvmField val requestHandler = ConfigFactory(12)
        @JvmField val requestThread = ConfigFactory(13)
        @JvmField val schemePattern = ConfigFactory(14)
        @JvmField val requestParams = ConfigFactory(16)
        @JvmField val trackedParams = ConfigFactory(17)
        @JvmField val defaultValue = ConfigFactory(18)
        @JvmField val noAction = ConfigFactory(19)
        @JvmField val idleAction = ConfigFactory(20)
        @JvmField val emptyAction = ConfigFactory(21)
        @JvmField val stateMap = ConfigFactory(22)
        @JvmField val authConfig = ConfigFactory(23)
        @JvmField val cacheMap = ConfigFactory(24)
        @JvmField val authSettings = ConfigFactory(25)
        @JvmField val defaultLogger = ConfigFactory(26)
        @JvmField val entryMap = ConfigFactory(27)
        @JvmField val newList = ConfigFactory(28)
        @JvmField val newItems = ConfigFactory(29)
    }

    /**
     * Kind 5 gets the library's empty read-only map. Every other kind, which in invoke means 4,
     * 22, 24 and 27, gets a new LinkedHashMap that keeps insertion order.
     */
    fun createMap(): Map<*, *> = when (kind) {
        5 -> emptyMap<Any, Any>()
        else -> LinkedHashMap<Any, Any>()
    }

    /**
     * Only kind 0 yields the fixed test tag. Kinds 8 and 9, and any other kind, get the same empty
     * text.
     */
    fun text(): String = when (kind) {
        0 -> "DEFAULT_TEST_TAG"
        else -> ""
    }

    /**
     * Kinds 6 and 7 log a named analytics event on every call, with no check for earlier calls.
     * Kinds 19 to 21 also land here but hit the empty branch, so their invoke returns Unit and
     * does nothing.
     */
    fun sendEvent() {
        when (kind) {
            6 -> (Trackers.analytics() as AnalyticsTracker).logEvent("login_main_screen")
            7 -> (Trackers.analytics() as AnalyticsTracker).logEvent("app_launch_first_time")
            else -> {}
        }
    }

    /**
     * Kind 1 gives a new random UUID on each call. Kind 2 never returns: error throws
     * IllegalStateException with the missing lifecycle owner message.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> text(); 1 -> UUID.randomUUID(); 2 -> error(
        "CompositionLocal LocalLifecycleOwner not present"
    )

        // Kinds 3 and 11 both return null. Kind 10 builds a new OkHttpClient per call, so each
        // caller gets its own connection pool and dispatcher.
        3 -> null; 4 -> createMap(); 5 -> createMap(); 6 -> sendEvent(); 7 -> sendEvent(); 8 -> text(); 9 -> text(); 10 -> OkHttpClient(); 11 -> null; 12 -> run {
            // The HandlerThread must be started before its looper is read, because getLooper
            // returns null for a thread that isn't alive. Thread.start throws if the same thread
            // was started before, so this branch can succeed only once per thread instance.
            val thread = RequestThreads.thread
            (thread.value as HandlerThread).start(); Handler((thread.value as HandlerThread).looper)
        }

        13 -> HandlerThread("YouboraRequestThread"); 14 -> Pattern.compile("^(.*?://|//)", 2); 15 -> Pattern.compile(
            "(\\S*?(\\.m3u8|\\.m3u|\\.ts|\\.mp4|\\.m4s|\\.cmfv)(?:\\?\\S*|\\n|\\r|$))",
            2
        )

        16 -> {
            // These names are shared by the /init, /start and /error entries. The same array
            // object is stored under all three keys, so a change to one entry's array shows in the
            // others.
            val eventParams = arrayOf(
                "accountCode",
                "adsExpected",
                "anonymousUser",
                "appName",
                "appReleaseVersion",
                "audioCodec",
                "cdn",
                "channel",
                "codecProfile",
                "codecSettings",
                "connectionType",
                "containerFormat",
                "contentId",
                "contentLanguage",
                "contentType",
                "cost",
                "contractedResolution",
                "deviceInfo",
                "deviceUUID",
                "dimensions",
                "drm",
                "email",
                "experiments",
                "genre",
                "gracenoteID",
                "householdId",
                "imdbID",
                "ip",
                "isp",
                "live",
                "segmentDuration",
                "mediaDuration",
                "mediaResource",
                "navContext",
                "nodeHost",
                "nodeType",
                "linkedViewId",
                "obfuscateIp",
                "package",
                "param1",
                "param2",
                "param3",
                "param4",
                "param5",
                "param6",
                "param7",
                "param8",
                "param9",
                "param10",
                "param11",
                "param12",
                "param13",
                "param14",
                "param15",
                "param16",
                "param17",
                "param18",
                "param19",
                "param20",
                "parsedResource",
                "playbackType",
                "player",
                "playerVersion",
                "playhead",
                "pluginInfo",
                "pluginVersion",
                "preloadDuration",
                "price",
                "program",
                "properties",
                "rendition",
                "saga",
                "season",
                "smartswitchConfigCode",
                "smartswitchContractCode",
                "smartswitchGroupCode",
                "streamingProtocol",
                "privacyProtocol",
                "subtitles",
                "title",
                "titleEpisode",
                "transactionCode",
                "transportFormat",
                "tvshow",
                "username",
                "userType",
                "videoCodec",
                "adsBlocked",
                "edid",
                "cdnBalancerResponseUUID"
            )
            // These 26 ad parameter names are stored as one shared array under both /adStart and
            // /adInit. /adError starts from a copy of them.
            val adParams = arrayOf(
                "adAdapterVersion",
                "adCampaign",
                "adCreativeId",
                "adDuration",
                "adPlayerVersion",
                "position",
                "adProperties",
                "adProvider",
                "adResource",
                "adTitle",
                "audio",
                "extraparam1",
                "extraparam2",
                "extraparam3",
                "extraparam4",
                "extraparam5",
                "extraparam6",
                "extraparam7",
                "extraparam8",
                "extraparam9",
                "extraparam10",
                "fullscreen",
                "playhead",
                "skippable",
                "adInsertionType",
                "adsBlocked"
            )
            // Maps each request path to the parameter names it carries. The mapOf result is copied
            // into a HashMap, so the returned map is mutable but its iteration order isn't the
            // listed order. /adError copies the 26 ad names and appends three that aren't among
            // them, giving 29 with no duplicates. /adBreakStop and /infinity/video/event map to
            // empty arrays.
            HashMap(
                mapOf(
                    "/data" to arrayOf("pluginVersion", "system", "username"),
                    "/init" to eventParams,
                    "/start" to eventParams,
                    "/error" to eventParams,
                    "/joinTime" to arrayOf("joinDuration", "playhead"),
                    "/pause" to arrayOf("playhead"),
                    "/resume" to arrayOf("pauseDuration", "playhead"),
                    "/seek" to arrayOf("playhead", "seekDuration"),
                    "/bufferUnderrun" to arrayOf("bufferDuration", "playhead"),
                    "/stop" to arrayOf(
                        "bitrate",
                        "pauseDuration",
                        "playhead",
                        "totalBytes",
                        "metrics",
                        "cdnDownloadedTraffic",
                        "multiCdnInfo",
                        "p2pDownloadedTraffic",
                        "uploadTraffic"
                    ),
                    "/adStart" to adParams,
                    "/adInit" to adParams,
                    "/adJoin" to arrayOf("adJoinDuration", "adPlayhead", "position", "playhead"),
                    "/adPause" to arrayOf("adPlayhead", "position", "playhead"),
                    "/adResume" to arrayOf("adPlayhead", "position", "adPauseDuration", "playhead"),
                    "/adBufferUnderrun" to arrayOf(
                        "adBufferDuration",
                        "adPlayhead",
                        "position",
                        "playhead"
                    ),
                    "/adStop" to arrayOf(
                        "adBitrate",
                        "adPlayhead",
                        "position",
                        "adTotalDuration",
                        "playhead",
                        "adViewability",
                        "adViewedDuration"
                    ),
                    "/adClick" to arrayOf("adPlayhead", "position", "adUrl", "playhead"),
                    "/adManifest" to arrayOf(
                        "breaksTime",
                        "expectedBreaks",
                        "expectedPattern",
                        "givenBreaks"
                    ),
                    "/adBreakStart" to arrayOf(
                        "position",
                        "expectedAds",
                        "givenAds",
                        "adInsertionType"
                    ),
                    "/adBreakStop" to arrayOf<String>(),
                    "/adQuartile" to arrayOf("position", "adViewability", "adViewedDuration"),
                    "/ping" to arrayOf(
                        "droppedFrames",
                        "latency",
                        "metrics",
                        "packetLoss",
                        "packetSent",
                        "playrate",
                        "totalBytes",
                        "cdnDownloadedTraffic",
                        "multiCdnInfo",
                        "p2pDownloadedTraffic",
                        "uploadTraffic",
                        "segmentDuration"
                    ),
                    "/adError" to ArrayList(adParams.asList())
                        .apply { add("adTotalDuration"); add("adPlayhead"); add("player") }
                        .toTypedArray(),
                    "/infinity/session/start" to arrayOf(
                        "accountCode",
                        "appName",
                        "appReleaseVersion",
                        "contentLanguage",
                        "connectionType",
                        "deviceInfo",
                        "deviceUUID",
                        "dimensions",
                        "ip",
                        "isp",
                        "language",
                        "navContext",
                        "obfuscateIp",
                        "privacyProtocol",
                        "param1",
                        "param2",
                        "param3",
                        "param4",
                        "param5",
                        "param6",
                        "param7",
                        "param8",
                        "param9",
                        "param10",
                        "param11",
                        "param12",
                        "param13",
                        "param14",
                        "param15",
                        "param16",
                        "param17",
                        "param18",
                        "param19",
                        "param20",
                        "pluginInfo",
                        "username",
                        "userType",
                        "adsBlocked",
                        "edid"
                    ),
                    "/infinity/session/event" to arrayOf("accountCode", "navContext"),
                    "/infinity/session/nav" to arrayOf("navContext", "username"),
                    "/infinity/session/beat" to arrayOf("sessionMetrics"),
                    "/infinity/session/stop" to arrayOf("sessionMetrics"),
                    "/infinity/video/event" to arrayOf<String>()
                )
            )
        }

        // Kind 17 builds a new array of 26 names on each call. Kind 18 defers to
        // Extensions.createDefault. Kinds 22, 24 and 27 each get a new LinkedHashMap from
        // createMap. Kinds 23 and 25 both return the result of the same call.
        17 -> arrayOf(
            "cdn",
            "contentLanguage",
            "metrics",
            "param1",
            "param2",
            "param3",
            "param4",
            "param5",
            "param6",
            "param7",
            "param8",
            "param9",
            "param10",
            "param11",
            "param12",
            "param13",
            "param14",
            "param15",
            "param16",
            "param17",
            "param18",
            "param19",
            "param20",
            "program",
            "rendition",
            "subtitles"
        ); 18 -> Extensions.createDefault(); 19, 20, 21 -> sendEvent(); 22 -> createMap(); 23 -> io.ktor.client.plugins.auth.a(); 24, 27 -> createMap(); 25 -> io.ktor.client.plugins.auth.a()

        // Kind 26 builds a Logger that writes through android.util.Log only when that class loads
        // and the current platform is an AndroidPlatform. In every other case the Logger wraps the
        // formatter directly.
        26 -> {
            LogSettings.level
            val formatter = LogFormatter()
            // Only ClassNotFoundException is caught, which is what a runtime without the Android
            // classes raises; any other loading error reaches the caller.
            val logClass = try {
                Class.forName("android.util.Log")
            } catch (e: ClassNotFoundException) {
                null
            }
            // Both fallbacks build the same Logger. The second also covers a runtime where the Log
            // class loads but Platforms reports a non-Android platform.
            if (logClass == null) {
                Logger(formatter)
            } else if (Platforms.current() !is AndroidPlatform) {
                Logger(formatter)
            } else {
                Logger(AndroidLogger(logClass, formatter))
            }
        }

        else -> ArrayList<Any>()
    }
}
