package ik;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import app.analytics2.TrackingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builders of the sign-in routes' query arguments, one per route and argument. The phone number
 * is a string argument defaulting to ""; the proceed-to-subscription and back-to-content-details
 * flags are boolean arguments defaulting to false. The *_EVENT entries are the sign-in flow's
 * tracking blocks: given the TrackingEvent, they name it.
 */
public enum RouteParams implements Function1<Object, Unit> {
   // sign-in route
   PROCEED_ROUTE(false),
   BACK_ROUTE(false),
   // sign-in query arguments
   PROCEED_QUERY(false),
   BACK_QUERY(false),
   // phone sign-in route
   PHONE_NUMBER(true),
   PROCEED_PHONE(false),
   BACK_PHONE(false),
   // phone sign-in, OTP step
   PHONE_NUMBER_OTP(true),
   PROCEED_OTP(false),
   BACK_OTP(false),
   // phone sign-in, link step
   PHONE_NUMBER_LINK(true),
   PROCEED_LINK(false),
   BACK_LINK(false),
   // subscription return routes (back and link)
   PROCEED_SUBSCRIPTION_BACK(false),
   BACK_SUBSCRIPTION_BACK(false),
   PROCEED_SUBSCRIPTION_LINK(false),
   BACK_SUBSCRIPTION_LINK(false),
   // tracking: the OTP step reached inside the subscription flow, and its way on to subscribing
   BACK_EVENT("svod_back_to_content_details"),
   PROCEED_EVENT("svod_proceed_to_subscription");

   private final boolean isString;
   private final String eventName;

   RouteParams(boolean isString) {
      this.isString = isString;
      this.eventName = null;
   }

   RouteParams(String eventName) {
      this.isString = false;
      this.eventName = eventName;
   }

   @Override
   public Unit invoke(Object target) {
      if(target instanceof TrackingEvent) {
         ((TrackingEvent)target).setName(this.eventName);
         return Unit.INSTANCE;
      }
      NavArgumentBuilder builder = (NavArgumentBuilder)target;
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
