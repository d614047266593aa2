package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * A plan's price in the local currency and in two dollar forms.
 */
@Serializable
data class Price(
    val local: PriceUnit?,
    val usd: PriceUnit?,
    val store: PriceUnit?,
)
