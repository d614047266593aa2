package search;

import java.util.ArrayList;

import navigation.Route;

import routes.DeepLinksKt;

/**
 * The search destination.
 */
public final class SearchRoutes implements Route {
   public static final SearchRoutes INSTANCE = new SearchRoutes();

   // Pattern to use in [NavHost]
   public static final String route = "search";

   // Deep links for this route
   public static final ArrayList<String> routePattern = DeepLinksKt.routeDeepLinks(route);

   @Override
   public String getRoute() {
      return route;
   }
}
