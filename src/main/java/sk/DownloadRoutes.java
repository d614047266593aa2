package sk;

import java.util.ArrayList;

import navigation.Route;

import routes.DeepLinksKt;

/**
 * The downloads destination.
 */
public final class DownloadRoutes implements Route {
   public static final DownloadRoutes INSTANCE = new DownloadRoutes();

   // Pattern to use in [NavHost]
   public static final String route = "downloads";

   // Deep links for this route
   public static final ArrayList<String> routePattern = DeepLinksKt.routeDeepLinks(route);

   @Override
   public String getRoute() {
      return route;
   }
}
