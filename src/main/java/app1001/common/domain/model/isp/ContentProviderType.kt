package app1001.common.domain.model.isp

/**
 * Partners whose content opens in their own app or site instead of the player.
 */
enum class ContentProviderType {
    OSN,
    TOD,
}
