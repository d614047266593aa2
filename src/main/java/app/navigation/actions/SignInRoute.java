/*
 * Describes the sign-in route: a single instance, its deep-link patterns and its two boolean query
 * arguments. It also has a builder that fills the route template with concrete values.
 */
package app.navigation.actions;

import java.util.ArrayList;
import java.util.List;

import routes.DeepLinksKt;

import ik.RouteParams;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

import navigation.Route;

import kotlin.text.StringsKt;


public final class SignInRoute implements Route {
   public static final SignInRoute INSTANCE = new SignInRoute();
   public static final ArrayList routePattern;
   public static final List queryParams;

   // Not supported for this route; always throws.
   @Override
   public final String getRoute() {
      throw null;
   }

   public final String buildRoute(boolean proceedToSubscription, boolean backToContentDetails) {
      // The placeholders must match the argument names in queryParams. For example,
      // buildRoute(true, false) gives
      // sign-in?proceed_to_subscription=true&back_to_content_details=false.
      String route = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}";
      // Replacement is case-sensitive and covers every occurrence; each placeholder appears once
      // in the template.
      String withProceed = StringsKt.replace(route, "{proceed_to_subscription}", String.valueOf(proceedToSubscription), false);
      String withBack = StringsKt.replace(withProceed, "{back_to_content_details}", String.valueOf(backToContentDetails), false);
      return withBack;
   }

   static {
      // Built from the same template that buildRoute fills, with an empty list as the second
      // argument.
      routePattern = DeepLinksKt.routeDeepLinks("sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}", CollectionsKt.emptyList());
      queryParams = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("proceed_to_subscription", RouteParams.PROCEED_ROUTE), NamedNavArgumentKt.navArgument("back_to_content_details", RouteParams.BACK_ROUTE)});
   }
}
