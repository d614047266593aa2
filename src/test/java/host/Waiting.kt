package host

import app.bootstrap.AppComponent
import app.bootstrap.HiltApplicationBase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The running application's DI graph. */
fun appComponent(): AppComponent = (RuntimeEnvironment.getApplication() as HiltApplicationBase).generatedComponent() as AppComponent

/** Runs the main looper until [read]'s value passes [done] (the server answers on its own threads); that value. */
fun <T> waitUntil(read: () -> T, done: (T) -> Boolean): T {
    repeat(100) {
        if (done(read())) return read()
        Thread.sleep(100)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
    throw AssertionError("state not reached: ${read()}")
}

/**
 * [block] run on a worker thread while the main looper runs; its value. Once the app runs, a
 * runBlocking on the main thread can wait forever: a DataStore write queues behind the app's own,
 * whose transform runs on the main thread.
 */
fun <T> onWorker(block: suspend () -> T): T {
    val call = CoroutineScope(Dispatchers.IO).async { block() }
    waitUntil({ call.isCompleted }) { it }
    return runBlocking { call.await() }
}
