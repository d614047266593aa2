package di

import app.analytics2.AnalyticsHub

/**
 * Where code outside the DI graph (view models' actions, lambdas) reaches the app's analytics.
 * The application installs its AnalyticsHub at start; until then events go to no tracker.
 */
object AppContainer {
    @Volatile
    private var installed: AnalyticsHub? = null

    private val noTrackers by lazy { AnalyticsHub(ArrayList(), emptyMap()) }

    /** Makes hub the one that analytics() hands out. */
    @JvmStatic
    fun install(hub: AnalyticsHub) {
        installed = hub
    }

    @JvmStatic
    fun analytics(): AnalyticsHub = installed ?: noTrackers

    // The same hub under the names the callers use.
    @JvmStatic
    fun getAnalyticsHub(): AnalyticsHub = analytics()

    @JvmStatic
    fun getAnalytics(): AnalyticsHub = analytics()

    @JvmStatic
    fun analyticsHub(): AnalyticsHub = analytics()

    @JvmStatic
    fun get(): AnalyticsHub = analytics()

    @JvmStatic
    fun eventTracker(): AnalyticsHub = analytics()
}
