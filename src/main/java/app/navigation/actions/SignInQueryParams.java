package app.navigation.actions;

import java.util.List;

import k5.NamedArgument;

import qg.TypeInfoFactory;

import ik.RouteParams;

import t6.Route;

import ym.ComposeFunctions;

public abstract class SignInQueryParams implements Route {
   /**
    * Declares the two sign-in query arguments, in the same order as the sign-in route
    * placeholders.
    */
   public static final List queryParams = TypeInfoFactory.listOf(new NamedArgument[]{ComposeFunctions.namedArgument("proceed_to_subscription", RouteParams.PROCEED_QUERY), ComposeFunctions.namedArgument("back_to_content_details", RouteParams.BACK_QUERY)});
}
