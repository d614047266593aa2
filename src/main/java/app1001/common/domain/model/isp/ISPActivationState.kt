package app1001.common.domain.model.isp

/**
 * The partner activation dialogs (OSN, TOD) and where they lead once activated.
 */
data class ISPActivationState(
    val showOsnActivation: Boolean = false,
    val showTodActivation: Boolean = false,
    val showTodContentDialog: Boolean = false,
    val showIspError: Boolean = false,
    val showIspLoading: Boolean = false,
    val externalUrl: String? = null,
    /** A paid package can't play the chosen asset (PlayMediaLambda). */
    val needsActivation: Boolean = false,
)
