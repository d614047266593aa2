package app.navigation.actions;

import java.util.List;

import k5.NamedArgument;

import qg.TypeInfoFactory;

import t6.Route;

import ym.ComposeFunctions;

public abstract class SubscriptionLinkParams implements Route {
   /**
    * Only the two shared flags; their names must match the sign-in route placeholders.
    */
   public static final List queryParams = TypeInfoFactory.listOf(new NamedArgument[]{ComposeFunctions.namedArgument("proceed_to_subscription", RouteActionLambda.PROCEED_SUBSCRIPTION_LINK), ComposeFunctions.namedArgument("back_to_content_details", RouteActionLambda.BACK_SUBSCRIPTION_LINK)});
}
