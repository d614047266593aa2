package app.account.usecase

import remote.HttpDataSource

/**
 * The settings screen's device use case (the graph's DeviceListUseCase), over the gateway's HTTP source.
 */
class ReadyStateForwarder(
    private val httpDataSource: HttpDataSource
)
