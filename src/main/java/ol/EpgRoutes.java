package ol;

import java.util.ArrayList;

import navigation.Route;

import routes.DeepLinksKt;

/**
 * The program guide (EPG) destination.
 */
public final class EpgRoutes implements Route {
   public static final EpgRoutes INSTANCE = new EpgRoutes();

   // Pattern to use in [NavHost]
   public static final String route = "epg";

   // Deep links for this route
   public static final ArrayList<String> routePattern = DeepLinksKt.routeDeepLinks(route);

   @Override
   public String getRoute() {
      return route;
   }
}
