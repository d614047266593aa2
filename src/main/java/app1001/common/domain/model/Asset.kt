/*
 * Describes a playable or displayable asset that can be passed between Android components as a
 * Parcelable and serialized both with Java serialization and with kotlinx.serialization. Each
 * concrete kind supplies the raw fields. The interface derives its display title, its pricing
 * tier, its package name and its playability from those fields, mainly from premiumContentType.
 */
package app1001.common.domain.model

import android.os.Parcelable
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import app1001.common.domain.model.subscription.canPlay
import java.io.Serializable

/**
 * Contains all the information needed to render any asset on the app
 */
@kotlinx.serialization.Serializable
sealed interface Asset : Parcelable, Serializable {
    val id: String
    val title: String

    /**
     * An Episode shows its show's title. Every other kind shows its own title.
     */
    val displayTitle: String
        get() = when (this) {
            is Channel -> title
            is Episode -> showTitle
            is Movie -> title
            is Trailer -> title
            else -> title
        }

    val description: String
    val externalUrl: String?
    val images: List<Image>
    val isFamilySafe: Boolean
    val isFavorite: Boolean
    val cuePoints: List<CuePoint>
    val premiumContentType: PremiumContentType

    /**
     * "AVOD" when the package type reports isFree(), otherwise "SVOD".
     */
    val contentTier: String
        get() = if (premiumContentType.packageType.isFree()) "AVOD" else "SVOD"

    /**
     * Maps the package type's code to a name through PackageType.packageName.
     */
    fun packageName(): String {
        return PackageType.packageName(
            premiumContentType.packageType.code
        )
    }

    /**
     * Delegates to the PremiumContentType.canPlay extension with the user's package type.
     */
    fun canBePlayedBy(userSubscriptionType: PackageType): Boolean {
        return premiumContentType.canPlay(userSubscriptionType)
    }
}
