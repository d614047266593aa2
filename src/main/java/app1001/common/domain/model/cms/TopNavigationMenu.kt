package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * An entry of the bottom menu that opens page.
 */
@Serializable
data class TopNavigationMenu(
    val title: String,
    val icon: String,
    val page: Page,
    val hiddenWhenUserAuthenticated: Boolean = false,
    val requireAuthentication: Boolean = false,
)
