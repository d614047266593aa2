package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A feature's "more info" dialog; each field is a localization key.
 */
@Serializable
data class InfoPopup(
    val title: String? = null,
    val body: String? = null,
    val buttonLabel: String? = null,
)
