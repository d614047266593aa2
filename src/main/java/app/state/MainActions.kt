package app.state

import app.home.viewmodel.ViewAction

// Actions the activity sends to the main view model (MainViewModel.dispatch).

/** Shows [error] on the main screen. */
data class ShowError(val error: Any) : ViewAction

/** Shows or hides the main screen's loading indicator. */
data class SetLoading(val isLoading: Boolean) : ViewAction
