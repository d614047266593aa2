package app.page.model

import kotlinx.serialization.Serializable

/**
 * A container of a CMS page as ContainerDeserializer reads it; PageToDomainMapper turns it into
 * the domain Container, whose fields it mirrors.
 */
@Serializable
data class ContainerModel(
    @JvmField val title: String = "",
    @JvmField val template: ContainerTemplate = ContainerTemplate.CAROUSEL_PORTRAIT,
    @JvmField val isViewAll: Boolean = false,
    @JvmField val items: List<AssetModel> = emptyList(),
    @JvmField val query: String = "",
    @JvmField val recommendationId: String = "",
    @JvmField val isLive: Boolean = false,
)
