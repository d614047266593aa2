/*
 * Navigation route for the privacy policy page, addressed by page id through the pattern
 * terms_and_conditions/{pageId}. Its path for a page is built by ComposeHelpersKt, and its deep
 * links come from that pattern plus one additional entry.
 */
package routes;

import app1001.common.domain.model.cms.Page;

import helpers.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PrivacyPolicyRoute implements PageRoute {

    // Singleton instance
    public static final PrivacyPolicyRoute instance;

    // Route pattern used in [NavHost]
    public static final String routePattern;

    // Deep links for this route
    public static final ArrayList<String> _deepLinks;

    // App bar title
    public static final String title;

    static {
        routePattern = "terms_and_conditions/{pageId}";
        instance = new PrivacyPolicyRoute();
        // Besides the pattern, routeDeepLinks receives the entry .*privacy-policy, whose leading
        // wildcard lets the text before privacy-policy vary.
        _deepLinks = DeepLinksKt.routeDeepLinks("terms_and_conditions/{pageId}", CollectionsKt.listOf(".*privacy-policy"));
        title = "Privacy Policy";
    }

    @Override
    public String getPageArgumentName() {
        // Must match the {pageId} placeholder in routePattern, or the page id cannot be read from
        // the route.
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
