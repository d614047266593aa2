package more

/** What the More screen sends to MoreViewModel.onAction. */
sealed interface MoreAction {
    /** The user id was tapped (and copied). */
    data object CopyUserId : MoreAction

    /** Logout confirmed in the dialog. */
    data object Logout : MoreAction

    /** Account deletion confirmed in the dialog. */
    data object DeleteAccount : MoreAction
}
