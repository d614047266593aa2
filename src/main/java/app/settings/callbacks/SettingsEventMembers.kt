package app.settings.callbacks

import app.account.SettingsViewModel
import app.account.clearSessionJob
import app.account.usecase.AccountStatusUseCase
import kotlinx.coroutines.CoroutineDispatcher

// What SettingsEventReference calls on the settings view model and its auth repository, written
// from its calls over the members this generation of SettingsViewModel holds.

/** The view model's dispatcher (the constructor's dispatcher, held in the field analyticsTracker). */
internal val SettingsViewModel.dispatcher: CoroutineDispatcher get() = analyticsTracker

/** Deletes the stored sessions: the user repository's clearSession, as ClearSessionJob runs it. */
internal val SettingsViewModel.deleteAllSessionUseCase: suspend () -> Unit get() = { clearSessionJob(this) }

/** Signs out: the repository's session clearing, the call SignOutJob makes for a logout. */
internal suspend fun AccountStatusUseCase.signOut(): Result<Any?> = fetchAccountStatus()

/**
 * DeleteMuid's call: the account settings' delete confirmation (ToggleDialogAction's
 * KIND_DELETE_MUID, beside KIND_LOGOUT) deletes the account on the gateway, then the local session
 * (RefreshSubscriptionJob reports a failure there as "User deletion failed, but MUID was deleted!"),
 * after which the device stays a guest without a registered muid. Registering one (shouldRegisterMuid)
 * has no caller: the muid registration (FetchMuid's registerMuid) is in no file.
 */
internal suspend fun AccountStatusUseCase.refresh(shouldRegisterMuid: Boolean): Result<Unit> = deleteAccount()
