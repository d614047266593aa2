/*
 * Sets up the process before any screen opens: startup metrics bracket onCreate, and in between
 * come debug logging, the cache size, the process lifecycle observer and the analytics hub, in
 * that order. The injected fields are read only after super.onCreate, and the class is itself a
 * CoroutineScope tied to the main thread.
 */
package mobile.app

import app.analytics2.Analytics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceInfo
import app.bootstrap.HiltApplicationBase
import cache.CacheHolder
import dagger.hilt.android.HiltAndroidApp
import di.AppContainer
import hooks.ApplicationHook
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.DebugLogTree
import observers.ApplicationObserver
import timber.log.Timber
import util.isDebuggable

@HiltAndroidApp
class Mobile1001Application : HiltApplicationBase(), ApplicationHook, CoroutineScope {

    /**
     * The getter reads scope on each call, so declaring scope below this property does no harm at
     * construction.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()

    @Inject
    lateinit var applicationObserver: ApplicationObserver

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var appInfo: AppInfo

    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()
        if (isDebuggable(this)) {
            Timber.plant(DebugLogTree())
        }

        CacheHolder.cache.resize(50)

        val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle

        // The observer follows the lifecycle of the whole process, not of any single activity, so
        // it sees the app move to and from the foreground.
        lifecycle.addObserver(applicationObserver)

        val splinkConfiguration = { this@Mobile1001Application }

        val splinkTracker =
            Analytics.create(splinkConfiguration)
        // Code outside the graph reaches this hub through di.AppContainer.
        AppContainer.install(splinkTracker)
        AppStartMetrics.onApplicationPostCreate(this)
    }
}
