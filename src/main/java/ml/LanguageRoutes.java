package ml;

import java.util.ArrayList;

import navigation.Route;

import routes.DeepLinksKt;

/**
 * The language selection destination.
 */
public final class LanguageRoutes implements Route {
   public static final LanguageRoutes INSTANCE = new LanguageRoutes();

   // Pattern to use in [NavHost]
   public static final String route = "language";

   // Deep links for this route
   public static final ArrayList<String> routePattern = DeepLinksKt.routeDeepLinks(route);

   @Override
   public String getRoute() {
      return route;
   }
}
