package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

/**
 * The user's package. code is the number the API sends for it; an unknown code reads as Free.
 */
@Serializable
sealed class PackageType(val code: Int) {
    @Serializable
    data object Free : PackageType(0)

    @Serializable
    data object Entertainment : PackageType(1)

    @Serializable
    data object Sport : PackageType(2)

    @Serializable
    data object Ultimate : PackageType(3)

    fun isFree(): Boolean = this == Free

    fun isEntertainment(): Boolean = this == Entertainment

    fun isSport(): Boolean = this == Sport

    fun isUltimate(): Boolean = this == Ultimate

    /** The same tests as properties, for callers that read them so. */
    @get:JvmName("getIsFree")
    val isFree: Boolean get() = isFree()

    @get:JvmName("getIsEntertainment")
    val isEntertainment: Boolean get() = isEntertainment()

    @get:JvmName("getIsUltimate")
    val isUltimate: Boolean get() = isUltimate()

    fun canPlay(contentType: PremiumContentType): Boolean = canPlay(this, contentType)

    companion object {
        fun valueFor(code: Int): PackageType = when (code) {
            Entertainment.code -> Entertainment
            Sport.code -> Sport
            Ultimate.code -> Ultimate
            else -> Free
        }

        fun packageName(code: Int): String = valueFor(code).toString()
    }
}
