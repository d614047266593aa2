/*
 * Navigation route for a help page chosen by id. The pattern help/{pageId} serves as the route, as
 * the source of the page argument and as the basis for deep links. buildPath fills in the pattern
 * for a given page through ComposeHelpersKt.
 */
package routes;

import app1001.common.domain.model.cms.Page;

import helpers.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.List;

public final class HelpRoute implements PageRoute {

    public static final HelpRoute instance;

    // Pattern to use in [NavHost] - `help/{pageId}`
    public static final String routePattern;

    // Deep links for this route
    public static final ArrayList<String> _deepLinks;

    // App bar title
    public static final String title;

    static {
        routePattern = "help/{pageId}";
        instance = new HelpRoute();
        // Deep links are derived from the route pattern alone, with no additional link patterns
        // passed.
        _deepLinks = DeepLinksKt.routeDeepLinks("help/{pageId}");
        title = "Help";
    }

    @Override
    public String getPageArgumentName() {
        // Must match the {pageId} placeholder in routePattern.
        return "pageId";
    }

    @Override
    public String buildPath(Page page) {
        return ComposeHelpersKt.buildPathFor(this, page);
    }

    @Override
    public String getRoutePattern() {
        return routePattern;
    }

    @Override
    public List<String> getDeepLinks() {
        return _deepLinks;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
