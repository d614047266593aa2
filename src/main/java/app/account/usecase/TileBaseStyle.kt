package app.account.usecase

/** PagedFetchLambda's item type: the assets of a catalog query. */
typealias TileBaseStyle = app1001.common.domain.model.Asset
