package app.page.model

import kotlinx.serialization.Serializable

/**
 * An item placed in a container by the CMS (AssetItemDeserializer); id is the item's action data.
 */
@Serializable
data class AssetModel(
    @JvmField val type: AssetTemplate,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val imageUrl: String,
)
