/*
 * Builds the app's Compose navigation graph from lists of CMS pages. AppNavGraph is a function
 * object that a NavGraphBuilder is passed to. Its invoke method first adds the menu pages in a
 * nested graph that starts at startRoute. It then adds the pages listed in each menu page's
 * navigation menus, then the deep-link routes in pageItems, and last the fixed channel, search,
 * subscription, sign-in and settings destinations. Almost every screen callback goes through
 * navContext. Most subscribe actions pass deeplinkSubscriptionState to currentSubscriptionType
 * inside a lambda, so the type is read when the user clicks, not when the graph is built.
 */
package app.navigation

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navigation
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.cms.SpecialPagesEntries
import app.cast.CastDelegate
import catalog.CollectionDestination
import catalog.categoryScreen
import catalog.collectionScreen
import downloads.downloadsScreen
import epg.epgScreen
import kotlinx.coroutines.flow.StateFlow
import navigation.MenuItem
import more.MoreScreen
import movie.movieScreen
import app.nav.destinations.AssetNavigator
import pages.pageScreen
import profile.infoPageScreen
import profile.profileScreen
import program.channelScreen
import program.programScreen
import routes.HelpRoute.instance as HelpRoute
import routes.PrivacyPolicyRoute.instance as PrivacyPolicyRoute
import routes.TermsAndConditionsRoute.instance as TermsAndConditionsRoute
import screens.languageSelectionScreen
import screens.myContentScreen
import search.SearchDestination
import search.searchScreen
import settings.SettingsScreen
import settings.SettingsSection
import show.showScreen
import signin.signInScreen
import subscription.ManageSubscriptionScreen
import subscription.SubscriptionDeeplinkDestination
import subscription.SubscriptionPlanOverlay
import subscription.subscriptionDeeplinkScreen
import subscription.subscriptionScreen

/**
 * Builds the app's navigation graph (screens traversed with a NavController - profile, pages, programs, ...).
 */
class AppNavGraph(
    val startRoute: MenuItem,
    val pageEntries: List<MenuItem>,
    val pageItems: List<MenuItem>,
    val navContext: AssetNavigator,
    val castState: CastDelegate,
    val openPlayer: (Any?) -> Unit,
    val isPlaybackAllowed: Boolean,
    val userSubscriptionFlow: StateFlow<*>,
    val superCellSubscriptionFlow: StateFlow<*>,
    val isAuthenticated: Boolean,
    val onLanguageSelected: (Any?) -> Unit,
    val onRetryAppInit: () -> Unit,
    val authStateFlow: StateFlow<*>,
    val settingsFlowTarget: String,
    val entries: SpecialPagesEntries,
    val settingsFlow: StateFlow<*>,
    val onNavigateBack: (Any?) -> Unit,
    val userSubscriptionState: State<*>,
    val deeplinkSubscriptionState: State<*>) : (NavGraphBuilder) -> Unit {

    /**
     * Registration order matters for shared routes. The menu graph is added first, then
     * navigation-menu pages, then pageItems routes, then fixed routes. A page that appears both in
     * a navigation menu and in pageItems is therefore registered from both loops.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Main menu pages share one nested graph that starts at the first menu route
        navGraphBuilder.navigation(startDestination = startRoute.route, route = "navigation_destination") {
            // This adapter wraps navigateToRoute as a (String) -> Unit lambda. It is shared by the
            // settings and "more" destinations, which both take a route-based onNavigate.
            val navigateToRoute = { route: String -> navContext.navigateToRoute(route) }
            val navigateBack = navContext::back
            val openAsset = navContext::navigateToAsset
            val openSeeAll = navContext::navigateToAsset
            val openPage = navContext::navigateToPage
            // The callback is first reported to onNavigateBack and only then popped. The profile
            // and settings screens get this order.
            val onMenuClick = { item: Any? ->
                onNavigateBack(item)
                navContext.back()
            }
            // This is the reverse order of onMenuClick: the back stack is popped before
            // onNavigateBack sees the item. Only pageScreen gets this variant.
            val onPageMenuClick = { item: Any? ->
                navContext.back()
                onNavigateBack(item)
            }
            val openProfilePage = navContext::navigateToPage
            val playAsset = { asset: Any? -> navContext.startPlayer(asset, openPlayer) }
            // The State value is read on each call, not captured here. MoreScreen therefore sees
            // the subscription as it is when it calls the lambda, even if it changed after the
            // graph was built.
            val readUserSubscription = { userSubscriptionState.value }
            // currentSubscriptionType is evaluated inside the lambda. A subscription change after
            // graph building is reflected on the next subscribe click.
            val subscribe = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) }
            val onSettingsEvent = { event: Any? -> onNavigateBack(event) }

            // Each menu item registers at most one destination. Template ordinals with no branch
            // below (for example 1, 4 to 7, 9 to 11, 13 and 15) add nothing, because this `when`
            // is a statement and has no else.
            pageEntries.forEach { menuItem ->
                val page = menuItem.page
                // Branches are keyed by the declaration order of Page.Template
                when (page.template.ordinal) {
                    // Ordinal 0 is the general content page. It is the only menu destination wired
                    // to the retry, auth-state and subscribe callbacks, and it uses
                    // onPageMenuClick, which pops first.
                    0 -> pageScreen(
                        page = page,
                        onRetryAppInit = onRetryAppInit,
                        authStateFlow = authStateFlow,
                        onItemClick = openAsset,
                        onPlayClick = playAsset,
                        onSeeAllClick = openSeeAll,
                        isAuthenticated = isAuthenticated,
                        onMenuClick = onPageMenuClick,
                        onPageClick = openPage,
                        onSubscribeClick = subscribe)
                    // The fourth argument is an empty lambda here. The navigation-menu and
                    // "my-content" registrations below pass a subscription navigation lambda in
                    // that position instead.
                    2 -> myContentScreen(page, openAsset, navigateBack, {})
                    3 -> epgScreen(page = page, onItemClick = openAsset, openPlayer = openPlayer)
                    // openProfilePage and onMenuClick fill the page-open and menu callbacks. The
                    // navigation-menu variant below passes navigateToPage for both.
                    8 -> profileScreen(page, navigateBack, openProfilePage, onLanguageSelected, onMenuClick)
                    16 -> languageSelectionScreen(navigateBack, onLanguageSelected)
                    // One template serves both legal pages, and the id decides the route. If
                    // page.id equals entries.privacyPage.id, the route is PrivacyPolicyRoute; any
                    // other id gets TermsAndConditionsRoute.
                    17 -> infoPageScreen(
                        page,
                        if (entries.privacyPage.id == page.id) PrivacyPolicyRoute else TermsAndConditionsRoute,
                        settingsFlowTarget,
                        navigateBack)
                    18 -> infoPageScreen(page, HelpRoute, settingsFlowTarget, navigateBack)
                    // The route is the literal "settings", not menuItem.route. Two menu items with
                    // ordinal 14 would both try to register "settings".
                    14 -> composable("settings") {
                        SettingsScreen(
                            menuItem = menuItem,
                            settingsFlow = settingsFlow,
                            onNavigate = navigateToRoute,
                            authStateFlow = authStateFlow,
                            onPageClick = openPage,
                            onMenuClick = onMenuClick,
                            onEvent = onSettingsEvent)
                    }
                    // Only openPlayer is passed. The downloads destination gets neither the page
                    // nor any back callback from this graph.
                    12 -> downloadsScreen(openPlayer = openPlayer)
                }
            }

            // "more" is added unconditionally inside the nested graph, whatever pageEntries
            // contains. It reads the subscription only through readUserSubscription.
            composable("more") {
                MoreScreen(userSubscription = readUserSubscription, onNavigate = navigateToRoute)
            }
        }

        // Pages reachable from a page's top navigation menu are added to the root graph
        pageEntries
            .filter { it.page.navigationMenus.isNotEmpty() }
            .flatMap { it.page.navigationMenus }
            .forEach { menu ->
                when (menu.page.template) {
                    // This loop matches Page.Template constants by name rather than by ordinal.
                    // Only five templates register here; every other template falls to the no-op
                    // branch.
                    Page.Template.MY_CONTENT -> navGraphBuilder.myContentScreen(
                        menu.page,
                        navContext::navigateToAsset,
                        navContext::back,
                        { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) })
                    // navigateToPage is passed for both the page-open and the menu-click
                    // callbacks. So, unlike the menu version at ordinal 8, a menu click here opens
                    // a page and does not call onNavigateBack.
                    Page.Template.PROFILE -> navGraphBuilder.profileScreen(
                        menu.page,
                        navContext::back,
                        navContext::navigateToPage,
                        onLanguageSelected,
                        navContext::navigateToPage)
                    Page.Template.LANGUAGE_SELECTOR -> navGraphBuilder.languageSelectionScreen(navContext::back, onLanguageSelected)
                    Page.Template.TERMS_AND_COND -> {
                        // The privacy-versus-terms rule is the same as in the menu graph: it
                        // compares the menu page id with entries.privacyPage.id.
                        val type = if (entries.privacyPage.id == menu.page.id) PrivacyPolicyRoute else TermsAndConditionsRoute
                        navGraphBuilder.infoPageScreen(menu.page, type, settingsFlowTarget, navContext::back)
                    }
                    Page.Template.HELP -> navGraphBuilder.infoPageScreen(menu.page, HelpRoute, settingsFlowTarget, navContext::back)
                    else -> Unit
                }
            }

        // Root routes - deep links
        pageItems.forEach { pageItem ->
            val page = pageItem.page
            // pageItem.route must equal one of these patterns exactly, including the placeholder
            // braces and query part. A route that differs in any character registers nothing.
            when (pageItem.route) {
                CollectionDestination.route -> navGraphBuilder.collectionScreen(
                    page = page,
                    userSubscriptionTypeFlow = userSubscriptionFlow,
                    onBack = navContext::back,
                    onPlayClick = { asset: Any? -> navContext.startPlayer(asset, openPlayer) },
                    onItemClick = navContext::navigateToAsset)
                "category/{categoryId}?type={categoryType}&title={categoryTitle}" -> navGraphBuilder.categoryScreen(
                    page = page,
                    onBack = navContext::back,
                    onItemClick = navContext::navigateToAsset)
                "show/{assetId}?season={seasonId}&episode={episodeId}&autoPlay={autoPlay}&comingSoon={comingSoon}" -> {
                    // Unlike the onSubscribe lambdas, this value is computed once when the graph
                    // is built. The show screen receives the subscription type as it was at that
                    // moment.
                    val userSubscriptionType = currentSubscriptionType(deeplinkSubscriptionState)
                    navGraphBuilder.showScreen(
                        page = page,
                        isPlaybackAllowed = isPlaybackAllowed,
                        onBack = navContext::back,
                        onItemClick = navContext::navigateToAsset,
                        openPlayer = openPlayer,
                        onSubscribe = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) },
                        onShareClick = { onNavigateBack(it) },
                        onDownloadClick = { onNavigateBack(it) },
                        onWatchlistClick = { onNavigateBack(it) },
                        userSubscriptionType = userSubscriptionType,
                        castStateFlow = castState.castStateFlow)
                }
                "program/{channelId}?program={programId}&startTime={start}&endTime={end}" -> navGraphBuilder.programScreen(
                    page = page,
                    userSubscriptionTypeFlow = userSubscriptionFlow,
                    onBack = navContext::back,
                    onItemClick = navContext::navigateToAsset,
                    openPlayer = openPlayer,
                    onSubscribe = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) },
                    onShareClick = { onNavigateBack(it) },
                    isPlaybackAllowed = isPlaybackAllowed,
                    onDownloadClick = { onNavigateBack(it) },
                    onWatchlistClick = { onNavigateBack(it) },
                    castStateFlow = castState.castStateFlow)
                "movie/{assetId}?autoPlay={autoPlay}" -> navGraphBuilder.movieScreen(
                    page = page,
                    userSubscriptionTypeFlow = userSubscriptionFlow,
                    onBack = navContext::back,
                    onItemClick = navContext::navigateToAsset,
                    openPlayer = openPlayer,
                    onSubscribe = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) },
                    isPlaybackAllowed = isPlaybackAllowed,
                    onShareClick = { onNavigateBack(it) },
                    onDownloadClick = { onNavigateBack(it) },
                    onWatchlistClick = { onNavigateBack(it) },
                    castStateFlow = castState.castStateFlow)
                "my-content" -> navGraphBuilder.myContentScreen(
                    page,
                    navContext::navigateToAsset,
                    navContext::back,
                    { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) })
                "profile/languageSelection" -> navGraphBuilder.languageSelectionScreen(navContext::back, onLanguageSelected)
                // Deep links under the terms route also serve the privacy page. The route choice
                // is again made by comparing the page id with entries.privacyPage.id.
                TermsAndConditionsRoute.route -> {
                    val type = if (entries.privacyPage.id == page.id) PrivacyPolicyRoute else TermsAndConditionsRoute
                    navGraphBuilder.infoPageScreen(page, type, settingsFlowTarget, navContext::back)
                }
                HelpRoute.route -> navGraphBuilder.infoPageScreen(page, HelpRoute, settingsFlowTarget, navContext::back)
            }
        }

        // Channel details use the first program detail page, or an empty one
        val channelPage = pageItems.firstOrNull { it.page.template == Page.Template.PROGRAM_DETAIL }?.page ?: Page.EMPTY
        // The channel destination is always registered. If no pageItem has the PROGRAM_DETAIL
        // template, it is built with Page.EMPTY.
        navGraphBuilder.channelScreen(
            page = channelPage,
            userSubscriptionTypeFlow = userSubscriptionFlow,
            onBack = navContext::back,
            onItemClick = navContext::navigateToAsset,
            openPlayer = openPlayer,
            onSubscribe = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) },
            onShareClick = { onNavigateBack(it) },
            isPlaybackAllowed = isPlaybackAllowed,
            onDownloadClick = { onNavigateBack(it) },
            onWatchlistClick = { onNavigateBack(it) },
            castStateFlow = castState.castStateFlow)

        // The callbacks are created outside the nested-graph builder. searchScreen receives plain
        // function references to navContext.
        val openSearchResult = navContext::navigateToAsset
        val closeSearch = navContext::back
        // Search gets its own nested graph, "search_destination", whose start is "search".
        // External links reach it through SearchDestination.deepLinks.
        navGraphBuilder.navigation(route = "search_destination", startDestination = "search", deepLinks = SearchDestination.deepLinks) {
            searchScreen(onItemClick = openSearchResult, onBack = closeSearch)
        }

        // This is the one screen in this graph handed navContext.navController directly. The
        // privacy and terms callbacks resolve their pages from entries at click time.
        navGraphBuilder.subscriptionScreen(
            navController = navContext.navController,
            superCellSubscriptionFlow = superCellSubscriptionFlow,
            onBack = navContext::back,
            onPrivacyClick = { navContext.navigateToPage(entries.privacyPage) },
            onTermsClick = { navContext.navigateToTermsPage(entries) },
            onSignInClick = navContext::navigateToPage)

        // subscriptionDeeplinkScreen gets this lambda. Opening the deep-link screen and then
        // subscribing calls navigateToSubscription with the subscription type current at the
        // click.
        val subscribeFromDeeplink = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) }
        navGraphBuilder.navigation(
            route = "subscription_destination_deeplink",
            startDestination = "subscription_deeplink",
            deepLinks = SubscriptionDeeplinkDestination.deepLinks) {
            subscriptionDeeplinkScreen(onSubscribe = subscribeFromDeeplink)
        }

        // Sign in looks for its page among the deep link pages first, then the menu pages
        val menuPages = pageEntries.map { it.page }
        // The two lists are concatenated with the deep-link pages first, so the search order
        // follows the comment above.
        val deepLinkPages = pageItems.map { it.page }
        // If both pageItems and pageEntries contain a SIGN_IN page, the one from pageItems is
        // used. If neither list has one, the screen gets Page.EMPTY.
        val signInPage = (deepLinkPages + menuPages).firstOrNull { it.template == Page.Template.SIGN_IN } ?: Page.EMPTY
        // Several outcomes (signed in, sign up, continue) share navigateToRoute. Register, reset
        // and close share navigateToPage. onAuthenticated hands navContext both subscription
        // states so it can act on them once authentication succeeds.
        navGraphBuilder.signInScreen(
            page = signInPage,
            onSignedIn = navContext::navigateToRoute,
            onSignUp = navContext::navigateToRoute,
            onBack = navContext::back,
            onPrivacyClick = { navContext.navigateToPage(entries.privacyPage) },
            onTermsClick = { navContext.navigateToTermsPage(entries) },
            onForgotPassword = navContext::navigateToPage,
            onAuthenticated = { navContext.onAuthenticated(deeplinkSubscriptionState, userSubscriptionState) },
            onContinue = navContext::navigateToRoute,
            onRegister = navContext::navigateToPage,
            onResetPassword = navContext::navigateToPage,
            onClose = navContext::navigateToPage)

        // These callables are created once per graph build, outside the composable content lambda.
        // Every composition of the destination reuses the same instances.
        val closeManageSubscription = navContext::back
        val subscribeFromManage = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) }
        val openManagePage = navContext::navigateToPage
        // "manage_subscription" is a fixed root route. It exists no matter which CMS pages were
        // loaded.
        navGraphBuilder.composable("manage_subscription") {
            ManageSubscriptionScreen(
                onBack = closeManageSubscription,
                onSubscribe = subscribeFromManage,
                onPageClick = openManagePage)
        }

        val closeSubscriptionPlan = navContext::back
        val subscribeFromPlan = { navContext.navigateToSubscription(currentSubscriptionType(deeplinkSubscriptionState)) }
        // "subscriptionPlanRoute" shows the plan overlay as an ordinary composable destination.
        // Its subscribe action reads the subscription type at click time, like the other subscribe
        // lambdas.
        navGraphBuilder.composable("subscriptionPlanRoute") {
            SubscriptionPlanOverlay(onBack = closeSubscriptionPlan, onSubscribe = subscribeFromPlan)
        }

        val closeAccountSettings = navContext::back
        // The account settings route only wires back navigation. SettingsSection gets no other
        // callback from this graph.
        navGraphBuilder.composable("account_settings_route") {
            SettingsSection(onBack = closeAccountSettings)
        }
    }
}
