package app.navigation.actions;

import java.util.List;

import k5.NamedArgument;

import qg.TypeInfoFactory;

import ik.RouteParams;

import t6.Route;

import ym.ComposeFunctions;

public abstract class PhoneSignInParams implements Route {
   /**
    * Phone sign-in puts phone_number ahead of the two flags it shares with sign-in.
    */
   public static final List queryParams = TypeInfoFactory.listOf(new NamedArgument[]{ComposeFunctions.namedArgument("phone_number", RouteParams.PHONE_NUMBER), ComposeFunctions.namedArgument("proceed_to_subscription", RouteParams.PROCEED_PHONE), ComposeFunctions.namedArgument("back_to_content_details", RouteParams.BACK_PHONE)});
}
