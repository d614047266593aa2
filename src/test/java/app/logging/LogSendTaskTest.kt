package app.logging

import host.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.LogLevel

// Remote logs: LogSendTask, the configuration client's log sender, opens the client's
// session, asks the configuration service for the log level and posts the batch to its logs route;
// a failed send keeps the batch pending and asks again in three minutes.
@RunWith(RobolectricTestRunner::class)
class LogSendTaskTest {
    @get:Rule val standIn = StandIn()
    private val dispatcher by lazy { LogDispatcher(RemoteLogClient("standin-key", "standin0device01")) }

    @Test
    fun aBatchIsPostedAtTheServersLogLevel() {
        LogSendTask(dispatcher, ArrayList<Any>()).run { onPostExecute(doInBackground(emptyArray())) }
        assertEquals(LogLevel.warn, dispatcher.cachedSession.first)
        assertEquals(1, standIn.server.logs().size)
    }

    @Test
    fun aFailedSendStaysPendingAndIsRetried() {
        dispatcher.pendingLogs.add("entry")
        standIn.server.stop()
        LogSendTask(dispatcher, ArrayList(dispatcher.pendingLogs)).run { onPostExecute(doInBackground(emptyArray())) }
        assertEquals(listOf("entry"), dispatcher.pendingLogs.toList())
        assertTrue(dispatcher.handler.hasMessages(1))
    }
}
