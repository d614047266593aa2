/*
 * Maps a fixed variant number to one navigation call, so a screen can hold it as a no-argument
 * callback.
 */
package app.navigation

import app.nav.destinations.AssetNavigator
import app.navigation.actions.SignInRoute
import navoptions.NavArgs

class NavigationAction(
    private val viewModel: AssetNavigator,
    private val variant: Int
) : Function0<Unit> {
    override fun invoke() {
        // Variants 1 and 4 both push "language" and differ only in the flag. Variant 2 builds the
        // sign-in route with both flags true, and any value outside 0–4 takes the pop-up branch.
        when (variant) {
            0 -> viewModel.push("sign-in_destination", false);
            1 -> viewModel.push("language", true)
            2 -> viewModel.push(SignInRoute.INSTANCE.buildRoute(true, true), false)
            3 -> viewModel.push("subscriptionPlanRoute", false)
            4 -> viewModel.push("language", false)
            else -> viewModel.navigateWithPopUp("sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}", NavArgs.signInPushOptions)
        }
    }
}
