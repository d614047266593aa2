package ml;

import java.util.ArrayList;

import navigation.Route;

import routes.DeepLinksKt;

/**
 * The profile destination.
 */
public final class ProfileRoutes implements Route {
   public static final ProfileRoutes INSTANCE = new ProfileRoutes();

   // Pattern to use in [NavHost]
   public static final String route = "profile";

   // Deep links for this route
   public static final ArrayList<String> routePattern = DeepLinksKt.routeDeepLinks(route);

   @Override
   public String getRoute() {
      return route;
   }
}
