package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.account.OnLogoutSuccess
import app.navigation.actions.SignInRoute
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.StateFlow
import main.MainEvent
import navigation.MenuItem
import navigation.NavMenuItem
import navigation.NavMenuType
import navigation.NavigationMenuMapper

/**
 * The "settings" destination (the CMS's MORE_SETTINGS page), drawn by the first-commit
 * app/settings/callbacks/MoreScreen: family (safe) mode, My subscriptions, account settings, the
 * page's sub menus (profile, language, terms, help ...), the user id, logout and delete account.
 *
 * [settingsFlow] carries the safe mode state ([SafeModeActivationState]); [authStateFlow] the
 * [AuthState]. The fixed rows open their route with [onNavigate], a sub menu with [onPageClick];
 * [onEvent] gets [MainEvent.EnableSafeMode] / [MainEvent.DisableSafeMode] from the family mode row
 * (the opposite of its state) and [OnLogoutSuccess] once a logout or a deletion is done.
 * [onMenuClick] leaves the page (the screen has no back row of its own).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    menuItem: MenuItem,
    settingsFlow: StateFlow<*>,
    onNavigate: (String) -> Unit,
    authStateFlow: StateFlow<*>,
    onPageClick: (String) -> Unit,
    onMenuClick: (String) -> Unit,
    onEvent: (Any?) -> Unit,
) {
    val safeModeFlow = settingsFlow as StateFlow<SafeModeActivationState>
    val authFlow = authStateFlow as StateFlow<AuthState>
    val authState = authFlow.collectAsState().value
    app.settings.callbacks.MoreScreen(
        safeModeActivationStateFlow = safeModeFlow,
        moreNavMenus = subMenuItems(menuItem.page, authState.isLoggedIn()).map {
            NavMenuItem(it.title, it.icon, it.page, it.route)
        },
        onNavItemClick = { item ->
            if (item.type == NavMenuType.MY_SUBSCRIPTION || item.type == NavMenuType.ACCOUNT_SETTINGS) onNavigate(item.route)
            else onPageClick(item.route)
        },
        authStateFlow = authFlow,
        onLoginClick = { onNavigate(SignInRoute.INSTANCE.buildRoute(false, false)) },
        onLogoutSuccess = { onEvent(OnLogoutSuccess.INSTANCE) },
        onEnableSafeModeSwitch = {
            onEvent(if (safeModeFlow.value.activateSafeMode) MainEvent.DisableSafeMode else MainEvent.EnableSafeMode)
        },
    )
}

/**
 * The page's sub menus as menu items (route by template, as the top menus), without those hidden
 * for a signed-in user or needing one that is absent, and without those that open no route.
 */
internal fun subMenuItems(page: Page, isLoggedIn: Boolean): List<MenuItem> {
    val mapper = NavigationMenuMapper()
    return page.navigationMenus
        .filterNot { (it.hiddenWhenUserAuthenticated && isLoggedIn) || (it.requireAuthentication && !isLoggedIn) }
        .map { mapper.toNavigationItem(it) }
        .filter { it.route.isNotEmpty() }
}
