package more

/** Loading and the outcome flags of logout and account deletion, shown as dialogs by MoreScreen. */
data class MoreUiState(
    val isLoading: Boolean = false,
    val isAccountNoLongerValid: Boolean = false,
    val isDeleteAccountError: Boolean = false,
    val isAccountDeleted: Boolean = false
)

/** The signed-in user as the More screen shows it; an empty userId hides the id row. */
data class MoreUserState(
    val userId: String = ""
)
