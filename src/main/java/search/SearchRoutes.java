package search;

import java.util.ArrayList;

import navigation.Route;

import app.episodes.viewmodel.ContainerLayout;
import app.episodes.viewmodel.ContainerType;
import catalog.CollectionDestination;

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

   // A see-all list (a ViewAll asset's title and query): the collection route
   public static String viewAll(String title, String query, ContainerType type, ContainerLayout layout, boolean liveContent) {
      return CollectionDestination.INSTANCE.buildRoute(title, query, type, layout, liveContent);
   }
}
