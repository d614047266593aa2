/*
 * Holds the proceed_to_subscription and back_to_content_details navigation arguments, each set up
 * by a distinct RouteParams value, as a static list shared by route types extending this class.
 */
package app.navigation.actions;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

import ik.RouteParams;

import navigation.Route;


public abstract class SubscriptionBackParams implements Route {
   public static final List queryParams = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("proceed_to_subscription", RouteParams.PROCEED_SUBSCRIPTION_BACK), NamedNavArgumentKt.navArgument("back_to_content_details", RouteParams.BACK_SUBSCRIPTION_BACK)});
}
