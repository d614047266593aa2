package state

import app1001.common.domain.model.cms.ApplicationStatus

/**
 * The app-wide state the start gate reads: what it shows (status). MultiVariantFunction's
 * OFFLINE/NO_OP/VPN/ACTIVE_STATE copy it with another status.
 */
data class ApplicationState(
    val status: ApplicationStatus = ApplicationStatus.NO_OP,
)
