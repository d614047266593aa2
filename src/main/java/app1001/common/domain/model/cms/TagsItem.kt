package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A plan tag: an icon name and the localization key of its label.
 */
@Serializable
data class TagsItem(
    val icon: String,
    val title: String,
)
