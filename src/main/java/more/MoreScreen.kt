package more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.navigation.actions.SignInRoute
import app1001.common.domain.model.subscription.PackageType
import ml.LanguageRoutes
import tv.app1001.android.R

/**
 * The "more" destination of the main menu: the rows of the More tab (subscriptions, account
 * settings, settings, language), the signed-in user's id, logout and account deletion, over
 * [MoreViewModel]. [userSubscription] is read on each composition (the current package);
 * [onNavigate] opens a route.
 */
@Composable
fun MoreScreen(
    userSubscription: () -> Any?,
    onNavigate: (String) -> Unit,
) {
    val viewModel: MoreViewModel = hiltViewModel()
    MoreContent(viewModel, userSubscription(), onNavigate)
}

/**
 * Plain view of the More tab; stands for app/settings/callbacks/MoreScreen.kt until that file
 * compiles (it needs the theme, the navigation menu item types and the ui.* dialogs).
 */
@Composable
private fun MoreContent(viewModel: MoreViewModel, subscription: Any?, onNavigate: (String) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    val userState by viewModel.userState.collectAsState()
    val copiedCount by viewModel.copiedCount.collectAsState()
    // A stored user id is the signed-in user's; it is empty once signed out.
    val isLoggedIn = userState.userId.isNotEmpty()
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }
    var showDeleteAccountDialog by rememberSaveable { mutableStateOf(false) }
    var outcomeDismissed by rememberSaveable { mutableStateOf(false) }

    // Each new outcome of a deletion shows its dialog again. After a logout the tab shows the
    // signed-out rows (the user id is read again), the sign-in one tap away.
    LaunchedEffect(uiState) { outcomeDismissed = false }

    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        Text(stringResource(R.string.more), Modifier.padding(bottom = 16.dp))
        val packageName = when (subscription) {
            is PackageType -> subscription.toString()
            null -> ""
            else -> subscription.toString()
        }
        if (packageName.isNotEmpty()) {
            Text(packageName, Modifier.testTag("more_screen_subscription"))
        }
        MoreRow(stringResource(R.string.mySubscriptions), "more_screen_my_subscription") {
            onNavigate("manage_subscription")
        }
        if (isLoggedIn) {
            MoreRow(stringResource(R.string.accountSettings), "more_screen_account_settings") {
                onNavigate("account_settings_route")
            }
        }
        MoreRow(stringResource(R.string.moreSettings), "more_screen_settings") { onNavigate("settings") }
        MoreRow(stringResource(R.string.languageHeader), "more_screen_language") {
            onNavigate(LanguageRoutes.route)
        }

        if (isLoggedIn) {
            Text(stringResource(R.string.userId), Modifier.padding(top = 16.dp))
            // The id is hidden until it is tapped (and copied) once.
            Text(
                if (copiedCount > 0) userState.userId else "••••••",
                Modifier
                    .testTag("more_screen_user_id")
                    .clickable { viewModel.onAction(MoreAction.CopyUserId) }
            )
        }

        AccountButtons(isLoggedIn, "more_screen", { showLogoutDialog = true }, { showDeleteAccountDialog = true }, onNavigate)
        if (uiState.isLoading) {
            CircularProgressIndicator(Modifier.testTag("more_screen_loading"))
        }
    }

    if (showLogoutDialog) {
        ConfirmDialog(R.string.detailedLogoutQuestion, R.string.logout, "more_screen_logout_confirm",
            onDismiss = { showLogoutDialog = false }) {
            showLogoutDialog = false
            viewModel.onAction(MoreAction.Logout)
        }
    }
    if (showDeleteAccountDialog) {
        ConfirmDialog(R.string.deleteProfileDescription, R.string.deleteAccount, "more_screen_delete_confirm",
            onDismiss = { showDeleteAccountDialog = false }) {
            showDeleteAccountDialog = false
            viewModel.onAction(MoreAction.DeleteAccount)
        }
    }
    // One outcome dialog after a deletion: deleted, no longer valid (a fresh sign-in was needed),
    // or failed.
    val outcome = when {
        uiState.isAccountDeleted -> R.string.accountSuccessfullyDeleted
        uiState.isAccountNoLongerValid -> R.string.accountNoLongerValid
        uiState.isDeleteAccountError -> R.string.errorDeletingAccount
        else -> null
    }
    if (outcome != null && !outcomeDismissed) {
        AlertDialog(
            onDismissRequest = { outcomeDismissed = true },
            confirmButton = {
                TextButton(
                    onClick = { outcomeDismissed = true },
                    modifier = Modifier.testTag("more_screen_outcome_ok")
                ) { Text(stringResource(R.string.moreOk)) }
            },
            text = { Text(stringResource(outcome), Modifier.testTag("more_screen_outcome")) }
        )
    }
}

@Composable
internal fun MoreRow(title: String, tag: String, onClick: () -> Unit) {
    Text(
        title,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp)
            .testTag(tag)
    )
}

@Composable
internal fun ConfirmDialog(message: Int, confirmText: Int, confirmTag: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, modifier = Modifier.testTag(confirmTag)) { Text(stringResource(confirmText)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.moreCancel)) } },
        text = { Text(stringResource(message)) }
    )
}

/**
 * Logout (login when signed out: the sign-in route through [onNavigate]) and delete account, as
 * the More and Settings screens show them; [tagPrefix] names their test tags.
 */
@Composable
internal fun AccountButtons(isLoggedIn: Boolean, tagPrefix: String, onLogout: () -> Unit, onDeleteAccount: () -> Unit, onNavigate: (String) -> Unit) {
    Button(
        onClick = { if (isLoggedIn) onLogout() else onNavigate(SignInRoute.INSTANCE.buildRoute(false, false)) },
        modifier = Modifier
            .padding(top = 24.dp)
            .testTag(if (isLoggedIn) "${tagPrefix}_logout_button" else "${tagPrefix}_login_button")
    ) {
        Text(stringResource(if (isLoggedIn) R.string.logout else R.string.moreLogin))
    }
    if (isLoggedIn) {
        TextButton(onClick = onDeleteAccount, modifier = Modifier.testTag("${tagPrefix}_delete_account_button")) {
            Text(stringResource(R.string.deleteAccount))
        }
    }
}
