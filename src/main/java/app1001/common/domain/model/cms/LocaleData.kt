/*
 * A serializable locale code and display name; both default to empty strings, so decoding succeeds
 * without them.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class LocaleData(
    val code: String = "",
    val displayName: String = "",
) {
    companion object {
        /**
         * A shared instance that holds every field's default.
         */
        val EMPTY = LocaleData()
    }
}
