/*
 * Turns a top navigation menu entry into a MenuItem, copying its title, icon, page and two
 * visibility flags and choosing a navigation route from the page template. Most templates map to a
 * constant route string. Modular pages embed the page id, terms and help build a path from the
 * page, and templates with no case get an empty route.
 */
package navigation;

import helpers.ComposeHelpersKt;

import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.cms.TopNavigationMenu;

import gl.MyContentRoutes;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import k8.Mapper;

import ml.LanguageRoutes;
import ml.ProfileRoutes;

import ol.EpgRoutes;

import search.SearchRoutes;

import sk.DownloadRoutes;

import routes.HelpRoute;
import routes.TermsAndConditionsRoute;

import app.navigation.actions.SignInRoute;

import kotlin.text.StringsKt;

public final class NavigationMenuMapper extends Object implements Mapper {
   public final MenuItem toNavigationItem(final TopNavigationMenu topNavigationMenu) {
      // A null menu throws here, and a null page or template would fail at the getTemplate call or
      // at the switch.
      Intrinsics.checkParameterIsNotNull(topNavigationMenu, "topNavigationMenu");
      String label = topNavigationMenu.getTitle();
      String iconPath = topNavigationMenu.getIcon();
      Page page = topNavigationMenu.getPage();
      Page.Template template = topNavigationMenu.getPage().getTemplate();
      String pagerRoute;
      switch(template) {
      case MODULAR: {
         Page modularPage = topNavigationMenu.getPage();
         Intrinsics.checkParameterIsNotNull(modularPage, "page");
         // For example, a page with id 42 gives page/42.
         pagerRoute = StringsKt.replace("page/{pageId}", "{pageId}", modularPage.getId(), false);
         break;
      }
      case MY_CONTENT: {
         // Only touches the route class; the route string itself is inlined.
         ArrayList routePattern = MyContentRoutes.routePattern;
         pagerRoute = "my-content";
         break;
      }
      case SEARCH: {
         ArrayList routePattern = SearchRoutes.routePattern;
         pagerRoute = "search";
         break;
      }
      case PROFILE: {
         ArrayList routePattern = ProfileRoutes.routePattern;
         pagerRoute = "profile";
         break;
      }
      case SIGN_IN: {
         SignInRoute signInRoute = SignInRoute.INSTANCE;
         // Returns the raw template with its placeholders unfilled, not a route built by
         // SignInRoute.buildRoute.
         pagerRoute = "sign-in?proceed_to_subscription={proceed_to_subscription}&back_to_content_details={back_to_content_details}";
         break;
      }
      case EPG: {
         ArrayList routePattern = EpgRoutes.routePattern;
         pagerRoute = "epg";
         break;
      }
      case LANGUAGE_SELECTOR: {
         ArrayList routePattern = LanguageRoutes.routePattern;
         pagerRoute = "language";
         break;
      }
      case TERMS_AND_COND:
         // The path depends on the page, and TERMS_AND_COND and HELP differ only in the route
         // object passed.
         pagerRoute = ComposeHelpersKt.buildPathFor(TermsAndConditionsRoute.instance, topNavigationMenu.getPage());
         break;
      case HELP:
         pagerRoute = ComposeHelpersKt.buildPathFor(HelpRoute.instance, topNavigationMenu.getPage());
         break;
      case DOWNLOADS: {
         ArrayList routePattern = DownloadRoutes.routePattern;
         pagerRoute = "downloads";
         break;
      }
      case MORE_SETTINGS:
         pagerRoute = "settings";
         break;
      case SUBSCRIPTION:
         pagerRoute = "subscription";
         break;
      default:
         // Templates with no case get an empty route string rather than an error.
         pagerRoute = "";
         break;
      }

      boolean hiddenWhenUserAuthenticated = topNavigationMenu.getHiddenWhenUserAuthenticated();
      boolean requireAuthentication = topNavigationMenu.getRequireAuthentication();
      // The page passed here is the one read before the switch, while the MODULAR, terms and help
      // cases read it again through getPage.
      return new MenuItem(label, iconPath, page, hiddenWhenUserAuthenticated, requireAuthentication, pagerRoute);
   }
}
