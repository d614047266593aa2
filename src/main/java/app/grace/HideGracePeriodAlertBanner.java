/*
 * Data-free subscription plan event reached through INSTANCE. Equals accepts any instance of this
 * class and hashCode is a single constant, so a second instance still compares and hashes the
 * same.
 */
package app.grace;

public final class HideGracePeriodAlertBanner implements SubscriptionPlanEvent {
   public static final HideGracePeriodAlertBanner INSTANCE = new HideGracePeriodAlertBanner();

   @Override
   public final String toString() {
      return "HideGracePeriodAlertBanner";
   }

   @Override
   public final int hashCode() {
      return 2077894729;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return other instanceof HideGracePeriodAlertBanner;
      }
   }
}
