/*
 * Data-free subscription plan event, used as a singleton through INSTANCE. Equals accepts any
 * instance of this class and hashCode returns one constant, so the two stay consistent.
 */
package app.grace;

public final class GracePeriodActivateViaIsp implements SubscriptionPlanEvent {
   public static final GracePeriodActivateViaIsp INSTANCE = new GracePeriodActivateViaIsp();

   @Override
   public final String toString() {
      return "GracePeriodActivateViaIsp";
   }

   @Override
   public final int hashCode() {
      return 1583308620;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         return other instanceof GracePeriodActivateViaIsp;
      }
   }
}
