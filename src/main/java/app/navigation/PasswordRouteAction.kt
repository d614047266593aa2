/*
 * Builds one of four password-flow routes from the two flags and navigates to it, exposed as a
 * two-argument function. The first three variants fill the same placeholders in a route string and
 * push the result on the navigator. The last variant hands sign-in to the nav controller instead.
 */
package app.navigation

import app.nav.destinations.AssetNavigator
import app.navigation.actions.SignInRoute
import navoptions.NavArgs
import androidx.navigation.navOptions

class PasswordRouteAction(private val viewModel: AssetNavigator, private val variant: Int) : Function2<Boolean, Boolean, Unit> {
    /**
     * Any variant other than 0, 1 or 2, including negative values, reaches the sign-in branch,
     * which bypasses push and uses navigate with options built from NavArgs.signInNavOptions.
     */
    fun navigateToPasswordRoute(proceedToSubscription: Boolean, backToContentDetails: Boolean) {
        // Variants 0, 1 and 2 differ only in the route prefix. For example, variant 1 with (true,
        // false) pushes reset-password?proceed_to_subscription=true&back_to_content_details=false.
        when (variant) {
            0 -> {
                // create password route
                viewModel.push(
                    "create-password/?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"
                        .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                        .replace("{back_to_content_details}", backToContentDetails.toString()),
                    false
                )
            }
            1 -> {
                // reset password route
                viewModel.push(
                    "reset-password?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"
                        .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                        .replace("{back_to_content_details}", backToContentDetails.toString()),
                    false
                )
            }
            2 -> {
                // reset password success route
                viewModel.push(
                    "reset-password-success?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"
                        .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                        .replace("{back_to_content_details}", backToContentDetails.toString()),
                    false
                )
            }
            else -> {
                // sign-in route, navigated on the nav controller with its own options
                viewModel.navController.navigate(
                    SignInRoute.INSTANCE.buildRoute(proceedToSubscription, backToContentDetails),
                    navOptions(NavArgs.signInNavOptions)
                )
            }
        }
    }

    /**
     * The arguments keep their position: the first is proceedToSubscription and the second is
     * backToContentDetails.
     */
    override fun invoke(p1: Boolean, p2: Boolean) {
        navigateToPasswordRoute(p1, p2)
    }
}
