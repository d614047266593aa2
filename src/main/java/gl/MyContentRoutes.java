package gl;

import java.util.ArrayList;

import navigation.Route;

import routes.DeepLinksKt;

/**
 * The My Content destination: favourites and continue watching.
 */
public final class MyContentRoutes implements Route {
   public static final MyContentRoutes INSTANCE = new MyContentRoutes();

   // Pattern to use in [NavHost]
   public static final String route = "my-content";

   // Deep links for this route
   public static final ArrayList<String> routePattern = DeepLinksKt.routeDeepLinks(route);

   @Override
   public String getRoute() {
      return route;
   }
}
