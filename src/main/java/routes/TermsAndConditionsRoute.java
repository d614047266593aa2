package routes;

import app1001.common.domain.model.cms.Page;

import app.ui.support.AppHelper;

import helpers.ComposeHelpersKt;

import java.util.ArrayList;
import java.util.List;

import qg.i0_2;

/**
 * Route with a pageId argument; buildPath fills it from a Page.
 */
public final class TermsAndConditionsRoute implements PageRoute {

    public static final TermsAndConditionsRoute instance;

    /**
     * The {pageId} placeholder here must match getPageArgumentName().
     */
    public static final String routePattern;

    public static final ArrayList<String> deepLinks;

    // App bar title
    public static final String title;

    static {
        routePattern = "terms_and_conditions/{pageId}";
        instance = new TermsAndConditionsRoute();
        // The extra pattern .*terms-and-conditions is passed alongside the route literal, which
        // must stay equal to routePattern.
        deepLinks = AppHelper.buildRouteLinks("terms_and_conditions/{pageId}", i0_2.g1(".*terms-and-conditions"));
        title = "Terms and Conditions";
    }

    @Override
    public String getPageArgumentName() {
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
