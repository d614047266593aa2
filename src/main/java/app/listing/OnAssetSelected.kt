package app.listing

import app1001.common.domain.model.Asset

/** An asset of a listing was selected. */
data class OnAssetSelected(val asset: Asset)
