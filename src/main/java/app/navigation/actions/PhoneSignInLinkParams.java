package app.navigation.actions;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

import ik.RouteParams;

import navigation.Route;


public abstract class PhoneSignInLinkParams implements Route {
   /**
    * Uses the same three argument names as phone sign-in, each built from its own
    * RouteParams value.
    */
   public static final List queryParams = CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("phone_number", RouteParams.PHONE_NUMBER_LINK), NamedNavArgumentKt.navArgument("proceed_to_subscription", RouteParams.PROCEED_LINK), NamedNavArgumentKt.navArgument("back_to_content_details", RouteParams.BACK_LINK)});
}
