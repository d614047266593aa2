package app1001.common.domain.model.isp

/**
 * Where to send the user for a partner's content; externalUrl may be null when the asset has none.
 */
data class ContentProviderMetadata(
    val contentProviderType: ContentProviderType,
    val externalUrl: String?,
)
