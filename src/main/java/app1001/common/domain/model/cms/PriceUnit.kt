/*
 * A single price: its numeric amount, its currency and its ready-formatted text.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class PriceUnit(
    val amount: Double,
    val currency: String,
    val formatted: String,
)
