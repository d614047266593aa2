/*
 * Lists the three navigation arguments for phone sign-in routes, named phone_number,
 * proceed_to_subscription and back_to_content_details, each built from its own RouteParams value,
 * in one static list.
 */
package app.navigation.actions;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

import ik.RouteParams;

import navigation.Route;


public abstract class PhoneSignInParams implements Route {
   public static final List queryParams = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("phone_number", RouteParams.PHONE_NUMBER), NamedNavArgumentKt.navArgument("proceed_to_subscription", RouteParams.PROCEED_PHONE), NamedNavArgumentKt.navArgument("back_to_content_details", RouteParams.BACK_PHONE)});
}
