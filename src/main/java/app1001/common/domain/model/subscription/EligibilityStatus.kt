package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The API's answer to an ISP premium eligibility check.
 */
@Serializable
enum class EligibilityStatus {
    ELIGIBLE,
    NOT_ELIGIBLE,
    CLAIMED,
}
