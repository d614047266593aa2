package app1001.common.domain.model.cms

/**
 * What the start gate shows; NO_OP while the status is still being worked out.
 */
enum class ApplicationStatus {
    ACTIVE,
    MAINTENANCE,
    NO_OP,
    ERROR,
    SIDELOADED,
    OFFLINE,
    GEOBLOCKED,
    VPN_CONNECTED,
}
