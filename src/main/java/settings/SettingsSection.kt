/*
 * Draws the account settings screen from four flows of SettingsViewModel and its auth repository,
 * and sends user actions as event objects through a handler kept per view model. Deleting takes
 * two taps. The first starts the view model's timer and swaps the delete button for a confirm row,
 * whose button stays disabled until the countdown reaches zero or below.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.DeleteMuid
import app.account.OnLogout
import app.account.SettingsViewModel
import app.account.StartTimer
import app.settings.callbacks.SettingsEventReference
import tv.app1001.android.R

/**
 * The account settings at "account_settings_route": SettingsViewModel's account (phone, email,
 * muid), its subscription, sign-out and delete account (confirmed after a 3 second countdown); its
 * events go through the first-commit handler app/settings/callbacks/SettingsEventReference.
 * Stands for the account settings screen that app/ui/player/ComposeLambda (kind 4) shows, until
 * that screen compiles.
 */
@Composable
fun SettingsSection(onBack: () -> Unit) {
    val viewModel = hiltViewModel<SettingsViewModel>()
    val state by viewModel.settingsState.collectAsState()
    val logout by viewModel.logoutState.collectAsState()
    val countdown by viewModel.loadingFlow.collectAsState()
    val credentials by viewModel.authRepository.userCredentialsState.collectAsState()
    // Keyed on the view model, so recompositions reuse one handler instead of building a new one
    // each time.
    val onEvent = remember(viewModel) { SettingsEventReference(viewModel) }
    // Plain remember: the confirm row is closed again whenever this composable is recreated.
    var confirmDelete by remember { mutableStateOf(false) }
    // Signed out or deleted (the stored user is gone): the account settings have nothing more to show.
    LaunchedEffect(logout.isLogoutSuccess, logout.accountDeleted, credentials.userId) {
        // The effect reruns whenever one of its three keys changes. Opening the screen with an
        // empty userId leaves it at once.
        if (logout.isLogoutSuccess || logout.accountDeleted || credentials.userId.isEmpty()) onBack()
    }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onBack, modifier = Modifier.testTag("settings_back")) { Text(stringResource(R.string.subs_back)) }
        Text(state.userPhoneNumber.orEmpty(), Modifier.testTag("settings_phone"))
        Text(state.userEmail.orEmpty())
        Text(state.userMuid.orEmpty())
        Text(state.userSubscriptionType.toString(), Modifier.testTag("settings_package"))
        // The end date line appears only while a subscription is present; a null end date shows as
        // an empty value.
        state.subscription?.let { Text(stringResource(R.string.subs_ends, state.subscriptionEnDate.orEmpty())) }
        // One loading line covers both the settings load and a running logout or deletion.
        if (state.isLoading || logout.isLoading) Text(stringResource(R.string.subs_loading))
        state.errorMessage?.let { Text(it) }
        Button(onClick = { onEvent(OnLogout.INSTANCE) }, modifier = Modifier.testTag("settings_logout")) {
            Text(stringResource(R.string.settings_logout))
        }
        if (!confirmDelete) {
            // Opening the confirm row and starting the countdown happen in the same tap, so the
            // confirm button starts disabled.
            TextButton(onClick = { confirmDelete = true; onEvent(StartTimer.INSTANCE) }, modifier = Modifier.testTag("settings_delete_account")) {
                Text(stringResource(R.string.settings_delete_account))
            }
        } else {
            Text(stringResource(R.string.settings_delete_confirm))
            Row {
                Button(
                    onClick = { confirmDelete = false; onEvent(DeleteMuid.INSTANCE) },
                    enabled = countdown <= 0,
                    modifier = Modifier.testTag("settings_delete_confirm"),
                ) { Text(if (countdown > 0) "${countdown / 1000}" else stringResource(R.string.settings_delete_account)) }
                // Cancel only hides the row and sends no event. Tapping delete again sends another
                // StartTimer.
                TextButton(onClick = { confirmDelete = false }, modifier = Modifier.testTag("settings_delete_cancel")) {
                    Text(stringResource(R.string.subs_back))
                }
            }
        }
        // Shown outside the confirm branch, so a delete error stays visible after the row has
        // closed.
        if (logout.isErrorDeleteAccount) Text(stringResource(R.string.subs_error), Modifier.testTag("settings_delete_error"))
    }
}
