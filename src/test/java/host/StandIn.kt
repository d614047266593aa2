package host

import android.content.Intent
import java.io.File
import java.util.concurrent.TimeUnit
import mobile.app.Mobile1001Activity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/**
 * A test's stand-in server (stubs/server): started on a free localhost port with [data], the app's
 * URLs pointed at it, stopped after the test. Use as `@get:Rule val standIn = StandIn()`, or call
 * [before] and [after] from a class's @BeforeClass and @AfterClass.
 */
class StandIn(private val data: File = File("stubs/server/data.json")) : ExternalResource() {
    lateinit var server: StandInServer
    private val started = mutableListOf<ActivityController<Mobile1001Activity>>()

    public override fun before() {
        server = StandInServer.start(data)
        pointTheAppAt(server)
    }

    /** Starts the app's launcher activity as the manifest does; it is destroyed after the test. */
    fun startApp(intent: Intent? = null): ActivityController<Mobile1001Activity> =
        Robolectric.buildActivity(Mobile1001Activity::class.java, intent).setup().also { started += it }

    /**
     * Destroys the activities started and runs their last frames: a frame left scheduled leaves the
     * next test in the same Robolectric sandbox without frames (a blank UI).
     */
    public override fun after() {
        started.forEach { it.pause().stop().destroy() }
        if (started.isNotEmpty()) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        server.stop()
    }
}
