package connectivity

/**
 * The device's network state as the start gate reads it.
 */
sealed interface NetworkStatus

/** No network is available. */
data object NoNetwork : NetworkStatus

/** A network is available. */
data object Connected : NetworkStatus
