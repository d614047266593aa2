package app1001.common.domain.model.login

/**
 * The phone number's carrier, when the SMS service looked it up.
 */
data class Lookup(
    val carrier: String?,
)
