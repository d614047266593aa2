package app.network

/** The device's network state without a network, under the name the player's error mapping reads. */
typealias NetworkUnavailable = connectivity.NoNetwork
