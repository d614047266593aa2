package ik;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builders of the sign-in routes' query arguments, one per route and argument. The phone number
 * is a string argument defaulting to ""; the proceed-to-subscription and back-to-content-details
 * flags are boolean arguments defaulting to false.
 */
public enum RouteParams implements Function1<NavArgumentBuilder, Unit> {
   // sign-in route
   PROCEED_ROUTE(false),
   BACK_ROUTE(false),
   // sign-in query arguments
   PROCEED_QUERY(false),
   BACK_QUERY(false),
   // phone sign-in route
   PHONE_NUMBER(true),
   PROCEED_PHONE(false),
   BACK_PHONE(false);

   private final boolean isString;

   RouteParams(boolean isString) {
      this.isString = isString;
   }

   @Override
   public Unit invoke(NavArgumentBuilder builder) {
      if(this.isString) {
         builder.setType(NavType.StringType);
         builder.setDefaultValue("");
      } else {
         builder.setType(NavType.BoolType);
         builder.setDefaultValue(false);
      }

      return Unit.INSTANCE;
   }
}
