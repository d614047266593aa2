package more

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation.actions.SignInRoute
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.hilt.navigation.compose.hiltViewModel
import ml.LanguageRoutes
import navigation.NavMenuItem
import tv.app1001.android.R

/**
 * The "more" destination of the main menu (the route AppNavGraph adds), drawn by the first-commit
 * app/settings/callbacks/MoreScreen over [MoreViewModel]: its rows (My subscriptions, account
 * settings when signed in), then the current package (from [userSubscription], read on each
 * composition; it opens My subscriptions), Settings and Language; the user id, login or logout,
 * delete account. The signed-in state is the stored user's (an empty user id is signed out); the
 * family mode row belongs to the settings page. [onNavigate] opens a route.
 */
@Composable
fun MoreScreen(
    userSubscription: () -> Any?,
    onNavigate: (String) -> Unit,
) {
    val viewModel: MoreViewModel = hiltViewModel()
    val packageName = userSubscription()?.toString().orEmpty()
    val rows = listOfNotNull(
        packageName.takeIf { it.isNotEmpty() }?.let { row(it, "manage_subscription") },
        row(stringResource(R.string.moreSettings), "settings"),
        row(stringResource(R.string.languageHeader), LanguageRoutes.route),
    )
    app.settings.callbacks.MoreScreen(
        viewModel = viewModel,
        safeModeActivationStateFlow = noSafeModeSwitch,
        moreNavMenus = rows,
        onNavItemClick = { onNavigate(it.route) },
        authStateFlow = viewModel.authState,
        onLoginClick = { onNavigate(SignInRoute.INSTANCE.buildRoute(false, false)) },
        onLogoutSuccess = {},
        onEnableSafeModeSwitch = {},
    )
}

private fun row(title: String, route: String) = NavMenuItem(title = title, icon = "", page = Page(title = title), route = route)

/** The More tab shows no family mode row (the settings page does). */
private val noSafeModeSwitch: StateFlow<SafeModeActivationState> = MutableStateFlow(SafeModeActivationState())
