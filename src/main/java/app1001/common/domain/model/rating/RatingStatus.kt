/*
 * Each status constant carries a lowercase string in value; default enum serialization uses the
 * constant names instead.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
enum class RatingStatus(val value: String) {
    Rated("rated"),
    Dismissed("dismissed"),
    RemindLater("remind_later")
}
