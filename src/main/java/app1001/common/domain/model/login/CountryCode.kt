package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

/**
 * A country of the phone number picker: its two-letter code, its calling code without the plus
 * and its name in Arabic and English.
 */
@Serializable
data class CountryCode(
    val alphaCode: String = "",
    val phoneCode: String = "",
    val arabicName: String = "",
    val englishName: String = "",
)
