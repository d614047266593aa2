package app1001.common.domain.model.subscription

/**
 * Free content plays for everyone; Ultimate plays everything; otherwise the package must match.
 */
fun canPlay(packageType: PackageType, contentType: PremiumContentType): Boolean =
    contentType.isFree() || packageType == PackageType.Ultimate || packageType == contentType.packageType

fun PremiumContentType.canPlay(userSubscriptionType: PackageType): Boolean =
    canPlay(userSubscriptionType, this)
