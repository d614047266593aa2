package app.account.usecase

import remote.HttpDataSource

/**
 * The settings screen's device use case (the graph's DeviceStatusUseCase), over the gateway's HTTP source.
 */
class ForwardingRepository(
    private val httpDataSource: HttpDataSource
)
