package app.account.usecase

import remote.HttpDataSource

/**
 * The settings screen's device use case (the graph's DeviceRemovalUseCase), over the gateway's HTTP source.
 */
class CatalogStepOwner(
    private val httpDataSource: HttpDataSource
)
