/*
 * Holds the locale code, the Wi-Fi-only download flag and the cast-dialog-disabled flag.
 */
package app1001.common.domain.model

data class ApplicationPreferences(
    val localeCode: String,
    val downloadOnlyOnWifi: Boolean,
    val isCastDialogDisabled: Boolean,
)
