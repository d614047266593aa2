package app.nav.destinations

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.e_2
import androidx.lifecycle.n1_2

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Cast
import app1001.common.domain.model.Category
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Episode
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Program
import app1001.common.domain.model.Season
import app1001.common.domain.model.Show
import app1001.common.domain.model.Trailer
import app1001.common.domain.model.ViewAll
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.subscription.PackageType

import com.google.accompanist.navigation.material.BottomSheetNavigator

import app.episodes.viewmodel.ContainerLayout
import app.episodes.viewmodel.ContainerType

import events.EventHubs

import hub.DefaultEventHub

import k5.a0_2
import k5.b0_2
import k5.d0_2
import k5.f0_2
import k5.i0_2
import k5.r_2
import k5.y_2

import kotlin.jvm.internal.k_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui.screens.v5_2

import programs.ProgramRoutes

import search.SearchRoutes

import shows.ShowRoutes

import signals.Signal

import snackbar.SnackbarManager

import timber.log.Timber

import xf.t_2

import app.sequences.l_2
import app.sequences.n_2

/**
 * Subscribes to snackbar messages on construction and turns assets into routes on navController.
 */
class AssetNavigator(
    val scaffoldState: v5_2,
    bottomSheetNavigator: BottomSheetNavigator,
    val navController: i0_2,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    coroutineScope: CoroutineScope,
) {
    val subscriptionNavigator = SubscriptionNavigator(navController)

    init {
        // Collection lasts as long as coroutineScope, so the collector outlives no scope.
        coroutineScope.launch {
            snackbarManager.messages
                .collect(AssetListCollector(this@AssetNavigator))
        }
    }

    companion object {
        const val ASSET_ID = "assetId"
        private const val CATEGORY_TYPE = "categoryType"
        private const val CATEGORY_ID = "categoryId"
        private const val CATEGORY_TITLE = "categoryTitle"
        private const val AUTO_PLAY = "autoPlay"

        /**
         * Only Episode and Movie reach the player, an Episode with a null Show; failures are
         * logged at debug level, never rethrown.
         */
        @JvmStatic
        fun openPlayer(asset: Asset, openPlayer: (Any?) -> Unit) {
            try {
                when (asset) {
                    is Episode -> openPlayer(createMedia(null as Show?, asset))
                    is Movie -> openPlayer(createMedia(asset))
                    else -> {}
                }
            } catch (exception: Exception) {
                Timber.d(exception)
            }
        }
    }

    fun navigateWithPopUp(route: String, popUpToBuilder: (Any?) -> Unit) {
        val currentRoute = navController.f()?.route
        // Navigating to the current route again is skipped, so no duplicate entry is pushed;
        // errors are dropped by runCatching.
        if (route != currentRoute) {
            runCatching {
                navController.k(route, AssetNavigationAction(this, popUpToBuilder, 0))
            }
        }
    }

    /**
     * Season, Trailer and Cast are ignored. A Movie with id 42 yields "movie/42?autoPlay=false".
     * Only Category and ViewAll pass true for isBottomNavRoute.
     */
    fun navigateToAsset(asset: Asset) {
        try {
            when (asset) {
                is Channel -> navigateToRoute(
                    "channel/{channelId}".replace("{channelId}", asset.id),
                    isBottomNavRoute = false
                )
                is Movie -> navigateToRoute(
                    "movie/{$ASSET_ID}?$AUTO_PLAY={$AUTO_PLAY}".replace("{$ASSET_ID}", asset.id).replace("{$AUTO_PLAY}", "false"),
                    isBottomNavRoute = false
                )
                is Season -> {}
                is Episode -> navigateToRoute(
                    ShowRoutes.details(showId = asset.showId, seasonId = asset.seasonId, episodeId = asset.id),
                    isBottomNavRoute = false
                )
                is Show -> navigateToRoute(
                    ShowRoutes.details(showId = asset.id, isComingSoonContent = asset.isComingSoonContent),
                    isBottomNavRoute = false
                )
                is Category -> navigateToRoute(
                    "category/{$CATEGORY_ID}?type={$CATEGORY_TYPE}&title={$CATEGORY_TITLE}"
                        .let { route ->
                            route.replace("{$CATEGORY_TITLE}", asset.title)
                                .replace("{$CATEGORY_ID}", asset.id)
                                .replace("{$CATEGORY_TYPE}", asset.type.name)
                        },
                    isBottomNavRoute = true
                )
                is Trailer -> {}
                is Program -> navigateToRoute(
                    ProgramRoutes.details(asset.channelId, asset.mediaId, asset.startTime, asset.endTime),
                    isBottomNavRoute = false
                )
                is Cast -> {}
                is ViewAll -> navigateToRoute(
                    SearchRoutes.viewAll(asset.title, asset.action, ContainerType.CATEGORY, ContainerLayout.CATEGORY, false),
                    isBottomNavRoute = true
                )
            }
        } catch (exception: Exception) {
            Timber.d(exception)
        }
    }

    /**
     * b is always true; only c varies with isBottomNavRoute.
     */
    fun navigateToRoute(
        route: String,
        isBottomNavRoute: Boolean,
    ) {
        navController.n(route, m5.i_2.h2 {
            b = true
            c = isBottomNavRoute
        })
    }

    fun navigateSubscription(
        userSubscriptionType: PackageType,
        isBottomNavRoute: Boolean = false,
        returnRoute: String? = null,
    ) {
        // Paid users outside the bottom bar are not sent to "subscription"; at most one payment
        // screen is popped instead.
        val subscriptionController = subscriptionNavigator.navController
        fun closePaymentScreens() {
            // Pops a single entry, and only while more than two entries are counted.
            if (subscriptionController.g.c > 2) {
                subscriptionController.o()
            }
        }
        when {
            userSubscriptionType.isFree || isBottomNavRoute -> subscriptionController.n(
                "subscription", m5.i_2.h2 {
                    // With a null returnRoute no pop-up target is configured.
                    returnRoute?.let { route -> a(route) {} }
                    b = true
                }
            )
            else -> closePaymentScreens()
        }
    }

    fun popBackStackIfNeeded() {
        // Same threshold as closePaymentScreens, so a count of two or fewer is never reduced.
        if (this.navController.g.c > 2) {
            this.navController.o()
        }
    }

    fun popBackStackToRoute(route: String) {
        // The route's hash code serves as the destination id; the follow-up call runs only when p
        // reports true.
        if (navController.p(b0_2.a(route).hashCode(), true, false)) {
            navController.b()
        }
    }

    fun handleDeepLink() {
        // With a single destination on the back stack the task is rebuilt instead of popped
        if (navController.g() == 1) {
            val activity = navController.b
            val extras = activity?.intent?.extras
            // Without a deep-link id array, the task is rebuilt from the current destination's
            // enclosing graphs.
            if (extras?.getIntArray("android-support-nav:controller:deepLinkIds") == null) {
                val currentDestination = navController.f()!!
                var destinationId = currentDestination.id
                var parent: f0_2? = currentDestination.parent
                while (parent != null) {
                    // Climbs until a parent whose b differs from the id just left; parents where
                    // they match are passed over.
                    if (parent.b != destinationId) {
                        val args = Bundle()
                        // The launching intent and its matched deep-link arguments, merged with
                        // defaults, are forwarded only when the intent carries data.
                        if (activity != null && activity.intent != null && activity.intent.data != null) {
                            args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.intent)
                            val graph = navController.c!!
                            val deepLinkMatch = graph.matchDeepLink(a0_2(activity.intent))
                            if (deepLinkMatch != null) {
                                args.putAll(deepLinkMatch.a_2.addInDefaultArgs(deepLinkMatch.b))
                            }
                        }
                        val builder = e_2(navController)
                        val parentId = parent.id
                        (builder.e as MutableList<Any?>).clear()
                        (builder.e as MutableList<Any?>).add(y_2(parentId, null))
                        if (builder.d != null) {
                            builder.k()
                        }
                        builder.f = args
                        (builder.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                        // The new task is started before this activity finishes; break ensures at
                        // most one rebuild.
                        builder.a().e()
                        activity?.finish()
                        break
                    }
                    destinationId = parent.id
                    parent = parent.parent
                }
            } else if (navController.f) {
                val intent = activity!!.intent
                val deepLinkExtras = intent.extras!!
                val deepLinkIdArray = deepLinkExtras.getIntArray("android-support-nav:controller:deepLinkIds")!!
                val deepLinkIds = ArrayList<Int>(deepLinkIdArray.size)
                for (id in deepLinkIdArray) {
                    deepLinkIds.add(id)
                }
                val deepLinkArgs = deepLinkExtras.getParcelableArrayList<Bundle>("android-support-nav:controller:deepLinkArgs")
                var leafDestinationId = (t_2.j2(deepLinkIds) as Number).toInt()
                if (deepLinkArgs != null) {
                    t_2.j2(deepLinkArgs)
                }
                // An empty id array leaves the task unchanged.
                if (deepLinkIds.isNotEmpty()) {
                    val leafDestination = r_2.d(navController.h(), leafDestinationId)
                    if (leafDestination is f0_2) {
                        leafDestinationId = (l_2.n2(n_2.h2(leafDestination.b(leafDestination.b, true), n1_2.o)) as d0_2).id
                    }
                    val currentDestination = navController.f()
                    // The task is rebuilt only when the resolved leaf id equals the current
                    // destination.
                    if (currentDestination != null && leafDestinationId == currentDestination.id) {
                        val builder = e_2(navController)
                        val args = k_2.g0(Pair("android-support-nav:controller:deepLinkIntent", intent))
                        val extrasBundle = deepLinkExtras.getBundle("android-support-nav:controller:deepLinkExtras")
                        if (extrasBundle != null) {
                            args.putAll(extrasBundle)
                        }
                        builder.f = args
                        (builder.c as Intent).putExtra("android-support-nav:controller:deepLinkExtras", args)
                        // Args are matched by index, so a non-null args list needs at least as
                        // many entries as ids; a null list gives every id null args.
                        deepLinkIds.forEachIndexed { index, destinationId ->
                            (builder.e as MutableList<Any?>).add(y_2(destinationId, deepLinkArgs?.get(index)))
                            if (builder.d != null) {
                                builder.k()
                            }
                        }
                        builder.a().e()
                        activity.finish()
                    }
                }
            }
        } else {
            // Any count other than one is a plain single pop.
            navController.o()
        }
        (EventHubs.current() as DefaultEventHub).post(Signal.N)
    }

}
