package app.navigation.actions;

import java.util.List;

import k5.NamedArgument;

import qg.TypeInfoFactory;

import t6.Route;

import ym.ComposeFunctions;

public abstract class PhoneSignInOtpParams implements Route {
   /**
    * Uses the same three argument names as phone sign-in, with separate values for the OTP step.
    */
   public static final List queryParams = TypeInfoFactory.listOf(new NamedArgument[]{ComposeFunctions.namedArgument("phone_number", RouteActionLambda.PHONE_NUMBER_OTP), ComposeFunctions.namedArgument("proceed_to_subscription", RouteActionLambda.PROCEED_OTP), ComposeFunctions.namedArgument("back_to_content_details", RouteActionLambda.BACK_OTP)});
}
