package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * The start command's host (see README, Start): starts the stand-in server, launches the app's
 * launcher activity from the manifest under Robolectric, and follows the steps in -Dsteps, printing
 * the texts on screen and saving a PNG under target/apphost after each step.
 *
 * An activity the app starts comes to the front, as on a device, and leaves it when it finishes.
 * Steps, separated by ';': `tap:TEXT`, `tag:TEST_TAG`, `type:TEXT_OR_TAG=VALUE` (`{otp:NUMBER}` in VALUE is the
 * code the stand-in last sent to NUMBER), `back` (to the window in front: a dialog, else the activity), `wait:SECONDS`,
 * `pref:KEY=VALUE` (a preference of the rating prompt, stored as the writer outside the app stores it),
 * `network:wifi` or `network:mobile` (the device joins a network with internet access), `server:stop`
 * (the stand-in goes away), `server:STATUS` (the stand-in's status from then on, e.g. ACTIVE once
 * maintenance ends), `link:URI` (a deep link opened while the app runs, as `am start -d URI`: the
 * running single-task activity receives it through onNewIntent), `push:TITLE|BODY|LINK` (a push
 * message handed to the app's messaging service, as Google Play services hands it) and
 * `notification` (taps the newest notification), `log:TEXT` (the app's log lines so far that contain TEXT),
 * `seek:SECONDS` (the player in front seeks its video view there, as a user's scrub), `cast:connect` (the user
 * picks the stand-in cast device: its session starts). -Dstandin=offline leaves the device without
 * internet access; -Dstandin=MAINTENANCE or GEOBLOCKED sets the server's status; -Dlink=URI starts
 * the app on that deep link (as `am start -d URI` does) instead of from the launcher; -Disp=true puts
 * the device on the partner ISP's network; -Dcast=true gives the device Google Play services (the Cast module and
 * a cast device on the network: stubs/sdk); the app then comes back to the front once it has its Cast context.
 * Not a test of its own: it runs only when named (-Dtest=AppHost).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-mdpi", shadows = [StandInPlayServices::class],
    instrumentedPackages = ["com.google.android.gms.common.GooglePlayServicesUtilLight"])
class AppHost {
    // The activity in front is its controller's: a recreate (e.g. after a language change) swaps it for a new one.
    private lateinit var controller: ActivityController<out Activity>
    private val activity: Activity get() = controller.get()
    private val out = File("target/apphost").apply { mkdirs() }

    @Test
    fun run() {
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(LAUNCHER) as Class<out Activity>
        StandInPlayServices.installed = System.getProperty("cast") == "true"
        if (System.getProperty("standin").orEmpty().lowercase() != "offline") connectToInternet(org.robolectric.RuntimeEnvironment.getApplication())
        val link = System.getProperty("link").orEmpty()
        controller = if (link.isEmpty()) Robolectric.buildActivity(launcher).setup()
            else Robolectric.buildActivity(viewActivity(link), viewIntent(link)).setup()
        settle(2)
        if (StandInPlayServices.installed) castReady()
        report(0, "start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            perform(step)
            settle(1)
            followActivities()
            report(i + 1, step)
        }
    }

    private val behind = ArrayDeque<ActivityController<out Activity>>()

    // The device's part: an activity the app starts (by its class) comes to the front; one that
    // finishes leaves it, and the one behind it shows again.
    private fun followActivities() {
        // A link the app opens in another app (a browser, a partner's app) is shown as the intent it started.
        shadowOf(activity).nextStartedActivity?.also { if (it.component == null && it.data != null) notes += "  [started] ${it.action} ${it.dataString}" }
            ?.takeIf { it.component != null }?.let { intent ->
            @Suppress("UNCHECKED_CAST")
            val started = Class.forName(intent.component!!.className) as Class<out Activity>
            // A single-task activity that runs already comes to the front and gets the intent.
            if (singleTask(started) && (behind + controller).any { it.get().javaClass == started }) {
                while (activity.javaClass != started) { controller.pause().stop().destroy(); controller = behind.removeLast() }
                controller.pause().newIntent(intent).resume()
            } else {
                behind.addLast(controller)
                controller = Robolectric.buildActivity(started, intent).setup()
            }
            settle(1)
        }
        // A finishing activity pauses, stops and is destroyed, as on a device (the expanded cast controller saves
        // the progress as it pauses).
        if (activity.isFinishing && behind.isNotEmpty()) controller = behind.removeLast().also { controller.pause().stop().destroy() }
    }

    private fun singleTask(activityClass: Class<*>): Boolean =
        activity.packageManager.getActivityInfo(android.content.ComponentName(activity, activityClass), 0).launchMode ==
            android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK

    private fun perform(step: String) {
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        when (verb) {
            "tap" -> click(find { it.texts().any { t -> t == arg } } ?: find { it.texts().any { t -> t.contains(arg) } })
            "tag" -> click(find { it.config.getOrNull(SemanticsProperties.TestTag) == arg })
            "type" -> {
                val target = arg.substringBefore('=')
                // `{otp:NUMBER}` stands for the code the stand-in last sent to NUMBER (the user reads the SMS).
                val value = Regex("\\{otp:([^}]*)}").replace(arg.substringAfter('=', "")) { server?.lastOtp(it.groupValues[1]).orEmpty() }
                val node = find { it.config.getOrNull(SemanticsProperties.TestTag) == target }
                    ?: find { n -> n.texts().any { it.contains(target) } && n.config.getOrNull(SemanticsActions.SetText) != null }
                    ?: error("no text field '$target'")
                node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            // A swipe: the first scrollable list on screen scrolls down by ARG pixels (up when negative).
            "scroll" -> nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, arg.toFloat())
            // A user's scrub: the player's video view in front seeks to SECONDS (its seek events reach the player's listeners).
            "seek" -> mobile.feature.player.brightcove.PlayerActivity.videoView(activity as mobile.feature.player.brightcove.PlayerActivity).seekTo(arg.toLong() * 1000)
            // The user picks the cast device in the route chooser: the device's session starts.
            "cast" -> if (arg == "connect") com.google.android.gms.cast.framework.internal.StandInCastDevice.connect(activity)
                else error("unknown step '$step'")
            // As a device's back: the window in front gets it (a dialog over the activity), else the activity.
            "back" -> windowInFront(activity)?.let(::pressBack) ?: (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            "wait" -> settle(arg.toLongOrNull() ?: 1)
            // As the writer outside the app: stores VALUE under KEY in the preferences ContentToRateListener reads.
            "pref" -> activity.getSharedPreferences(app.account.usecase.ContentPresenter.PREFERENCES_NAME, android.content.Context.MODE_PRIVATE)
                .edit().putString(arg.substringBefore('='), arg.substringAfter('=', "")).apply()
            "network" -> connectToInternet(activity.application,
                if (arg == "mobile") android.net.NetworkCapabilities.TRANSPORT_CELLULAR else android.net.NetworkCapabilities.TRANSPORT_WIFI)
            "server" -> if (arg == "stop") server?.stop() else server!!.status = StandInServer.Status.valueOf(arg.uppercase())
            // As `am start -d URI`: the activity that takes the link starts with it (followActivities brings it in).
            "link" -> activity.startActivity(viewIntent(arg).setClass(activity, viewActivity(arg)))
            "push" -> arg.split('|').let { (title, body, link) -> push(activity.application, title, body, link) }
            "notification" -> tapNotification(activity.application)
            // As `adb logcat -d | grep TEXT`: the app's log lines so far that contain TEXT.
            "log" -> org.robolectric.shadows.ShadowLog.getLogs().filter { it.msg.orEmpty().contains(arg) }
                .forEach { notes += "  [log] ${it.tag}: ${it.msg}" }
            else -> error("unknown step '$step'")
        }
    }

    // With Play services, the main activity's Cast delegate gets its Cast context after the first resume and
    // listens from the next one: the user comes back to the app once it is there (the cast button shows).
    private fun castReady() {
        val delegate = (activity as mobile.app.Mobile1001Activity).castDelegate.value
        waitUntil({ delegate.castContext }) { it != null }
        controller.pause().resume()
        settle(1)
    }

    private fun click(node: SemanticsNode?) = tap(node)

    private fun settle(seconds: Long) {
        repeat(seconds.toInt().coerceAtLeast(1) * 10) {
            Thread.sleep(100) // the stand-in server answers on its own threads
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun nodes(): List<SemanticsNode> = screenNodes(activity)

    // The first match that can be tapped (itself or an ancestor), else the first match.
    private fun find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? =
        nodes().filter(predicate).let { found -> found.firstOrNull { it.clickable() } ?: found.firstOrNull() }

    private fun SemanticsNode.clickable(): Boolean =
        config.getOrNull(SemanticsActions.OnClick) != null || parent?.clickable() == true

    // What a step itself found (log lines), printed under its heading.
    private val notes = mutableListOf<String>()

    private fun report(index: Int, step: String) {
        println("=== step $index: $step")
        notes.forEach(::println).also { notes.clear() }
        generateSequence { standInLines.poll() }.forEach { println("  [stand-in] $it") }
        nodes().forEach { node ->
            val tag = node.config.getOrNull(SemanticsProperties.TestTag)?.let { " [tag=$it]" }.orEmpty()
            node.texts().filter { it.isNotBlank() }.forEach { println("  $it$tag") }
        }
        notifications(activity.application).forEach {
            println("  [notification] ${it.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)}: ${it.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)} (channel ${it.channelId})")
        }
        screenshot(File(out, "step-$index.png"))
    }

    private fun screenshot(file: File) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screenshot ${file.path})")
        }.onFailure { println("  (no screenshot: $it)") }
    }

    companion object {
        private const val LAUNCHER = "mobile.app.Mobile1001Activity"
        private var server: StandInServer? = null
        // The stand-in's own log lines (a code sent, a rating posted), not its request lines: printed under the step.
        private val standInLines = java.util.concurrent.ConcurrentLinkedQueue<String>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val mode = System.getProperty("standin").orEmpty()
            val s = StandInServer.start(File("stubs/server/data.json")) { if (" -> " !in it) standInLines += it }
            if (mode.isNotEmpty() && !mode.equals("offline", ignoreCase = true)) s.status = StandInServer.Status.valueOf(mode.uppercase())
            s.ispNetwork = System.getProperty("isp") == "true"
            pointTheAppAt(s)
            println("stand-in server: ${s.baseUrl} (${s.status})")
            server = s
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
