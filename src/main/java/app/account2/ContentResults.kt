package app.account2

import app1001.common.domain.model.Asset
import app1001.common.domain.model.Show

// The result types of ContentRepositoryImpl's pass-through reads, as the remote source gives them.

/** One page of the assets of a container query. */
typealias PageResponse = List<Asset>

/** The full details of one asset. */
typealias ContentDetails = Asset

/** One asset by its id, in a given language. */
typealias ContentSearchResult = Asset

/** A show, with or without its episodes. */
typealias ContentItemResponse = Show
