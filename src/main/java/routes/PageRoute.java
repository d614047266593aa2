package routes;

import app1001.common.domain.model.cms.Page;

import java.util.List;

import navigation.Route;

// Generic interface for page-based routes
public interface PageRoute extends Route {

    // Pattern to use in [NavHost]; it carries the page argument placeholder
    String getRoutePattern();

    // A page route is navigated to by its pattern
    @Override
    default String getRoute() {
        return getRoutePattern();
    }

    // Use this argument name in your route pattern
    String getPageArgumentName();

    // Create path for given [Page]
    String buildPath(Page page);

    // Deep links that open this route
    List<String> getDeepLinks();

    // App bar title
    String getTitle();
}
