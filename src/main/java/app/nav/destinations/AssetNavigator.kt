/*
 * Drives the app's NavHostController. It turns domain assets and pages into route strings and
 * navigates single-top, passes playable assets to a caller-supplied player callback, and handles
 * back and up presses. On construction it starts collecting SnackbarManager messages in the given
 * scope, and AssetListCollector shows each one in the scaffold's snackbar host. Subscription
 * screens go through a SubscriptionNavigator built on the same controller. Several short methods
 * are other names for the main ones, and some navigation paths log or drop exceptions instead of
 * rethrowing them.
 */
package app.nav.destinations

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle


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
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import androidx.compose.runtime.State
import routes.TermsAndConditionsRoute
import app1001.common.domain.model.subscription.PackageType

import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi

import app.episodes.viewmodel.ContainerLayout
import app.episodes.viewmodel.ContainerType

import events.EventHubs

import hub.DefaultEventHub

import androidx.navigation.NavHostController
import androidx.navigation.navOptions


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import androidx.compose.material.ScaffoldState

import programs.ProgramRoutes

import search.SearchRoutes

import shows.ShowRoutes

import signals.Signal

import snackbar.SnackbarManager

import timber.log.Timber



@OptIn(ExperimentalMaterialNavigationApi::class)
class AssetNavigator(
    val scaffoldState: ScaffoldState,
    bottomSheetNavigator: BottomSheetNavigator,
    val navController: NavHostController,
    val snackbarManager: SnackbarManager,
    val resources: Resources,
    coroutineScope: CoroutineScope,
) {
    /**
     * navigateSubscription navigates through this navigator's controller rather than through
     * navController directly.
     */
    val subscriptionNavigator = SubscriptionNavigator(navController)

    /**
     * Collection lasts as long as coroutineScope does; each message list is passed to
     * AssetListCollector.
     */
    init {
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
         * An Episode is turned into media with no Show, and a Movie is turned into media on its
         * own; any other asset type does nothing. An exception from media creation or from the
         * callback is logged at debug level and not rethrown.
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

    /**
     * Navigates only when the route is not already the current destination, so a repeated tap adds
     * no copy. AssetNavigationAction in mode 0 supplies the options and hands the pop to
     * popUpToBuilder. runCatching drops any failure, such as a route with no matching destination.
     */
    fun navigateWithPopUp(route: String, popUpToBuilder: (Any?) -> Unit) {
        val currentRoute = navController.currentDestination?.route
        if (route != currentRoute) {
            runCatching {
                navController.navigate(route) { AssetNavigationAction(this@AssetNavigator, popUpToBuilder, 0)(this) }
            }
        }
    }

    /**
     * Each asset type maps to its detail route, while Season, Trailer and Cast do nothing. For a
     * Movie with id 42 the route is movie/42?autoPlay=false. Only Category and ViewAll restore
     * saved state. Exceptions are logged and swallowed.
     */
    fun navigateToAsset(asset: Asset) {
        try {
            // The Category title is Uri-encoded so that spaces or an & cannot break the query
            // string; a title of A & B becomes A%20%26%20B.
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
                            route.replace("{$CATEGORY_TITLE}", Uri.encode(asset.title))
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
     * launchSingleTop is always true; only restoreState varies with isBottomNavRoute.
     */
    fun navigateToRoute(
        route: String,
        isBottomNavRoute: Boolean = false,
    ) {
        // Unlike navigateToAsset, this does not catch errors: a route with no matching destination
        // makes navigate throw to the caller.
        navController.navigate(route, navOptions {
            launchSingleTop = true
            restoreState = isBottomNavRoute
        })
    }

    /**
     * A free package or a bottom-nav call opens "subscription" single-top. If returnRoute is
     * given, it first pops back to that route and keeps it on the stack. A paid package opened
     * from anywhere else only closes one payment screen.
     */
    fun navigateSubscription(
        userSubscriptionType: PackageType,
        isBottomNavRoute: Boolean = false,
        returnRoute: String? = null,
    ) {
        val subscriptionController = subscriptionNavigator.navController
        fun closePaymentScreens() {
            // The back stack list also holds the root graph's entry, so more than two entries
            // means a screen sits above the start destination; otherwise nothing is popped.
            if (subscriptionController.currentBackStack.value.size > 2) {
                subscriptionController.popBackStack()
            }
        }
        when {
            userSubscriptionType.isFree || isBottomNavRoute -> subscriptionController.navigate(
                "subscription", navOptions {
                    returnRoute?.let { route -> popUpTo(route) {} }
                    launchSingleTop = true
                }
            )
            else -> closePaymentScreens()
        }
    }

    /**
     * Uses the same guard as closePaymentScreens, so the start destination is never popped and
     * back never empties the host.
     */
    fun pop() {
        if (this.navController.currentBackStack.value.size > 2) {
            this.navController.popBackStack()
        }
    }

    fun popBackStackToRoute(route: String) {
        // Pops up to and including the route's destination, without saving its state.
        navController.popBackStack(route, inclusive = true, saveState = false)
    }

    /**
     * After going up, posts Signal.N on the current event hub; the cast throws if the current hub
     * is not a DefaultEventHub.
     */
    fun upPress() {
        // With a single destination on the back stack the task is rebuilt from the deep link's
        // enclosing graphs instead of popped; any other count is a plain single pop.
        navController.navigateUp()
        (EventHubs.current() as DefaultEventHub).post(Signal.N)
    }

    /** The actions' name for [navigateToRoute]. */
    fun push(route: String, isBottomNavRoute: Boolean) = navigateToRoute(route, isBottomNavRoute)

    /** A screen's back button: [upPress]. */
    fun back() = upPress()

    /** NavigationReference's name for [navigateToAsset]. */
    fun navigateToDetail(asset: Asset) = navigateToAsset(asset)

    /**
     * A page opened from a screen: by its route (a menu page, a sign-in step), or an info page
     * (privacy policy, terms) by its Page, at "terms_and_conditions/{pageId}".
     */
    fun navigateToPage(page: Any?) = when (page) {
        is Page -> navigateToRoute(TermsAndConditionsRoute.instance.buildPath(page))
        is String -> navigateToRoute(page)
        else -> Unit
    }

    /**
     * Goes through navigateToPage, so a Page opens the terms route, a String is taken as a route,
     * and anything else, null included, does nothing.
     */
    fun navigateToTermsPage(entries: SpecialPagesEntries) = navigateToPage(entries.termsAndConditionsPage)

    /**
     * With the defaults, only a free package opens the subscription screen; any other package
     * closes one payment screen.
     */
    fun navigateToSubscription(userSubscriptionType: PackageType) = navigateSubscription(userSubscriptionType)

    /** Play: [openPlayer] in the companion, for an Asset; anything else is ignored. */
    fun startPlayer(asset: Any?, openPlayer: (Any?) -> Unit) {
        if (asset is Asset) AssetNavigator.openPlayer(asset, openPlayer)
    }

    /** After sign-in: the sign-in flow ("sign-in_destination") leaves the back stack. */
    fun onAuthenticated(deeplinkSubscriptionState: State<*>, userSubscriptionState: State<*>) =
        popBackStackToRoute("sign-in_destination")
}
