package settings

import more.AccountButtons
import more.ConfirmDialog
import more.MoreRow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.OnLogoutSuccess
import app.account.SettingsViewModel
import app.account.refreshSubscriptionJob
import app.account.signOutJob
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.safeMode.SafeModeActivationState
import kotlinx.coroutines.flow.StateFlow
import main.MainEvent
import navigation.MenuItem
import navigation.NavigationMenuMapper
import profile.formatPhoneNumber
import tv.app1001.android.R

/**
 * The "settings" destination (the CMS's MORE_SETTINGS page): family (safe) mode, the account
 * (contact info, subscription, account settings, logout, delete account) over
 * [SettingsViewModel], and the page's sub menus (profile, language, terms, help ...).
 *
 * [settingsFlow] carries the safe mode state ([SafeModeActivationState]); [authStateFlow] the
 * [AuthState]. [onNavigate] opens a fixed route, [onPageClick] a sub menu's route, [onMenuClick]
 * leaves the page (with its route); [onEvent] gets [MainEvent.EnableSafeMode] /
 * [MainEvent.DisableSafeMode] and [OnLogoutSuccess] after a logout or a deleted account.
 */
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
    val viewModel: SettingsViewModel = hiltViewModel()
    val safeMode = settingsFlow.collectAsState().value as? SafeModeActivationState ?: SafeModeActivationState()
    val isLoggedIn = (authStateFlow.collectAsState().value as? AuthState)?.isLoggedIn() == true
    SettingsContent(viewModel, menuItem, safeMode, isLoggedIn, onNavigate, onPageClick, onMenuClick, onEvent)
}

/**
 * Plain view of the settings page; stands for app/settings/callbacks/MoreScreen.kt (its family
 * mode row, menu rows, logout and delete account) until that file compiles.
 */
@Composable
private fun SettingsContent(
    viewModel: SettingsViewModel,
    menuItem: MenuItem,
    safeMode: SafeModeActivationState,
    isLoggedIn: Boolean,
    onNavigate: (String) -> Unit,
    onPageClick: (String) -> Unit,
    onMenuClick: (String) -> Unit,
    onEvent: (Any?) -> Unit,
) {
    val state by viewModel.settingsState.collectAsState()
    val logoutState by viewModel.logoutState.collectAsState()
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }
    var showDeleteAccountDialog by rememberSaveable { mutableStateOf(false) }

    // A finished logout or a deleted account is handed on once; the main screen then resets.
    LaunchedEffect(logoutState.isLogoutSuccess, logoutState.accountDeleted) {
        if (logoutState.isLogoutSuccess || logoutState.accountDeleted) onEvent(OnLogoutSuccess.INSTANCE)
    }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(
            "‹ " + menuItem.title,
            Modifier
                .fillMaxWidth()
                .clickable { onMenuClick(menuItem.route) }
                .padding(bottom = 16.dp)
                .testTag("settings_screen_back")
        )

        // The family mode switch needs the configuration's flag and a signed-in user.
        if (safeMode.enableSafeMode && isLoggedIn) {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(stringResource(R.string.familyModeFeatureName), Modifier.weight(1f))
                Switch(
                    checked = safeMode.activateSafeMode,
                    onCheckedChange = { on -> onEvent(if (on) MainEvent.EnableSafeMode else MainEvent.DisableSafeMode) },
                    modifier = Modifier.testTag("settings_screen_family_mode")
                )
            }
        }

        if (isLoggedIn) {
            Text(stringResource(R.string.registeredPhoneNumber), Modifier.padding(top = 8.dp))
            Text(formatPhoneNumber(state.userPhoneNumber), Modifier.testTag("settings_screen_phone"))
            if (!state.userEmail.isNullOrEmpty()) {
                Text(stringResource(R.string.registeredEmail), Modifier.padding(top = 8.dp))
                Text(state.userEmail, Modifier.testTag("settings_screen_email"))
            }
            state.subscription?.let { subscription ->
                Text(
                    listOfNotNull(subscription.code, state.subscriptionEnDate.takeIf { it.isNotEmpty() }).joinToString(" · "),
                    Modifier.padding(top = 8.dp).testTag("settings_screen_subscription")
                )
            }
        }
        MoreRow(stringResource(R.string.mySubscriptions), "settings_screen_my_subscription") {
            onNavigate("manage_subscription")
        }
        if (isLoggedIn) {
            MoreRow(stringResource(R.string.accountSettings), "settings_screen_account_settings") {
                onNavigate("account_settings_route")
            }
        }
        subMenuItems(menuItem.page, isLoggedIn).forEach { item ->
            MoreRow(item.title, "settings_screen_menu_" + item.route) { onPageClick(item.route) }
        }

        AccountButtons(isLoggedIn, "settings_screen", { showLogoutDialog = true }, { showDeleteAccountDialog = true }, onNavigate)
        if (logoutState.isErrorDeleteAccount) {
            Text(stringResource(R.string.errorDeletingAccount), Modifier.testTag("settings_screen_delete_error"))
        }
        if (logoutState.isLoading || state.isLoading) {
            CircularProgressIndicator(Modifier.testTag("settings_screen_loading"))
        }
    }

    if (showLogoutDialog) {
        ConfirmDialog(R.string.detailedLogoutQuestion, R.string.logout, "settings_screen_logout_confirm",
            onDismiss = { showLogoutDialog = false }) {
            showLogoutDialog = false
            viewModel.launch { signOutJob(viewModel) }
        }
    }
    if (showDeleteAccountDialog) {
        ConfirmDialog(R.string.deleteProfileDescription, R.string.deleteAccount, "settings_screen_delete_confirm",
            onDismiss = { showDeleteAccountDialog = false }) {
            showDeleteAccountDialog = false
            viewModel.launch { refreshSubscriptionJob(viewModel) }
        }
    }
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
