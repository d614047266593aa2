/*
 * Navigation route for the terms and conditions page, addressed by page id through the pattern
 * terms_and_conditions/{pageId}. ComposeHelpersKt builds its path for a page, and its deep links
 * come from that pattern plus one additional entry.
 */
package routes;

import app1001.common.domain.model.cms.Page;

import helpers.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TermsAndConditionsRoute implements PageRoute {

    public static final TermsAndConditionsRoute instance;

    public static final String routePattern;

    public static final ArrayList<String> deepLinks;

    // App bar title
    public static final String title;

    static {
        routePattern = "terms_and_conditions/{pageId}";
        instance = new TermsAndConditionsRoute();
        // Besides the pattern, routeDeepLinks receives the entry .*terms-and-conditions, whose
        // leading wildcard lets the text before terms-and-conditions vary.
        deepLinks = DeepLinksKt.routeDeepLinks("terms_and_conditions/{pageId}", CollectionsKt.listOf(".*terms-and-conditions"));
        title = "Terms and Conditions";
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
        return deepLinks;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
