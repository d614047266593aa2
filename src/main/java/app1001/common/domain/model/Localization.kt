/*
 * Holds a layout direction and a string table; EMPTY gives a left-to-right default with no
 * strings.
 */
package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Localization(
    val layoutDirection: Directionality,
    val strings: Map<String, String>,
) {

    companion object {
        val EMPTY = Localization(Directionality.LTR, emptyMap())
    }
}
