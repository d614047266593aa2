package app.navigation

import androidx.compose.runtime.State
import app1001.common.domain.model.subscription.PackageType

/** The user's package as a subscription state holds it (MainScreenKt's currentPackageType). */
fun currentSubscriptionType(subscriptionState: State<*>): PackageType = subscriptionState.value as PackageType
