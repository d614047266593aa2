/*
 * Turns a phone number and two flags into one of three authentication routes and pushes it on the
 * navigator, so the screen can hold it as a three-argument function.
 */
package app.navigation

import app.nav.destinations.AssetNavigator

class AuthRouteAction(
    val viewModel: AssetNavigator,
    val variant: Int
) : Function3<String, Boolean, Boolean, Unit> {

    fun navigateToAuthRoute(
        phoneNumber: String,
        proceedToSubscription: Boolean,
        backToContentDetails: Boolean
    ) {
        // Variant 0 picks the password screen, 1 OTP validation, and any other value the OTP
        // password reset route; all three share the same placeholders.
        val route = when (variant) {
            0 -> "password_screen/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"
            1 -> "otp-validation/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"
            else -> "otp-reset-password/{phone_number}?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}"
        }
        // The placeholders are replaced as plain text. For example, phone 555 with (true, false)
        // on variant 1 gives
        // otp-validation/555?proceed_to_subscription=true&back_to_content_details=false.
        viewModel.push(
            route
                .replace("{phone_number}", phoneNumber)
                .replace("{proceed_to_subscription}", proceedToSubscription.toString())
                .replace("{back_to_content_details}", backToContentDetails.toString()),
            false
        )
    }

    override fun invoke(p1: String, p2: Boolean, p3: Boolean) {
        navigateToAuthRoute(p1, p2, p3)
    }

}
