package host

import java.io.File
import org.junit.rules.ExternalResource
import stubs.server.StandInServer

/**
 * A test's stand-in server (stubs/server): started on a free localhost port with [data], the app's
 * URLs pointed at it, stopped after the test. Use as `@get:Rule val standIn = StandIn()`, or call
 * [before] and [after] from a class's @BeforeClass and @AfterClass.
 */
class StandIn(private val data: File = File("stubs/server/data.json")) : ExternalResource() {
    lateinit var server: StandInServer

    public override fun before() {
        server = StandInServer.start(data)
        pointTheAppAt(server)
    }

    public override fun after() = server.stop()
}
