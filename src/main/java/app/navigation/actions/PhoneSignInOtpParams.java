/*
 * Defines the navigation arguments for the phone number, proceed-to-subscription and
 * back-to-content-details query parameters, each set up by its own RouteParams value, for route
 * types extending this class.
 */
package app.navigation.actions;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

import ik.RouteParams;

import navigation.Route;


public abstract class PhoneSignInOtpParams implements Route {
   public static final List queryParams = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("phone_number", RouteParams.PHONE_NUMBER_OTP), NamedNavArgumentKt.navArgument("proceed_to_subscription", RouteParams.PROCEED_OTP), NamedNavArgumentKt.navArgument("back_to_content_details", RouteParams.BACK_OTP)});
}
