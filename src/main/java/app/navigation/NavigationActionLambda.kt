/*
 * Runs one of several subscription navigations on an AssetNavigator, chosen by actionIndex when
 * invoked. The package type is read from packageState at call time, not when the lambda is built,
 * so it reflects the latest state.
 */
package app.navigation

import app1001.common.domain.model.subscription.PackageType
import androidx.compose.runtime.State as l3_2
import app.nav.destinations.AssetNavigator
import app.navigation.currentSubscriptionType as currentPackageType

class NavigationActionLambda(
    val subscriptionFlow: AssetNavigator,
    val packageState: l3_2<*>,
    val actionIndex: Int,
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {

    /**
     * Returns Unit after the selected navigation has run.
     */
    override fun invoke(): Any {
        runAction()
        return Unit
    }

    fun runAction() {
        when (actionIndex) {
            // Index 0, like any index not matched below (including negative ones), navigates with
            // the current package type and no return route.
            0 -> {
                subscriptionFlow.navigateSubscription(
                    currentPackageType(packageState),
                    returnRoute = null,
                )
            }
            // A free package goes through navigateSubscription with the subscription deeplink as
            // its return route. A paid one opens manage_subscription instead.
            1 -> {
                if (currentPackageType(packageState).isFree()) {
                    subscriptionFlow.navigateSubscription(
                        currentPackageType(packageState),
                        returnRoute = "subscription_destination_deeplink",
                    )
                } else {
                    subscriptionFlow.navigateToRoute("manage_subscription")
                }
            }
            2 -> {
                // Same choice as index 1, but the free branch passes packageState.value cast
                // straight to PackageType.
                if (currentPackageType(packageState).isFree()) {
                    subscriptionFlow.navigateSubscription(
                        packageState.value as PackageType,
                        returnRoute = "subscription_destination_deeplink",
                    )
                } else {
                    subscriptionFlow.navigateToRoute("manage_subscription")
                }
            }
            3 -> {
                // Calls navigateSubscription with true as the second argument and the subscription
                // deeplink as the return route, whatever the package type.
                subscriptionFlow.navigateSubscription(
                    currentPackageType(packageState),
                    true,
                    "subscription_destination_deeplink",
                )
            }
            else -> subscriptionFlow.navigateSubscription(
                    currentPackageType(packageState),
                    returnRoute = null,
                )
        }
    }
}
