/*
 * Immutable snapshot of the subscription plan screen's data. New states come from copy$default,
 * which takes each field either from a base state or from its argument, as a bit mask decides.
 * Equals and hashCode both cover all five fields null-safely, so equal states hash alike.
 */
package app.grace;

import util.ToStringHelper;

import app1001.common.domain.model.isp.GracePeriodStatus;
import app1001.common.domain.model.subscription.Subscription;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;

public final class SubscriptionPlanViewState {
   public final Subscription subscription;
   public final boolean isLoading;
   public final String baseImageUrl;
   public final GracePeriodStatus gracePeriodStatus;
   public final boolean isGracePeriodAlertHidden;

   static {
      GracePeriodStatus.Companion gracePeriodStatusCompanion = GracePeriodStatus.Companion;
      Subscription.Companion subscriptionCompanion = Subscription.Companion;
   }

   public SubscriptionPlanViewState(Subscription subscription, boolean isLoading, String baseImageUrl, GracePeriodStatus gracePeriodStatus, boolean isGracePeriodAlertHidden) {
      // Only baseImageUrl is checked; a null subscription or gracePeriodStatus is accepted.
      Intrinsics.checkParameterIsNotNull(baseImageUrl, "baseImageUrl");
      this.subscription = subscription;
      this.isLoading = isLoading;
      this.baseImageUrl = baseImageUrl;
      this.gracePeriodStatus = gracePeriodStatus;
      this.isGracePeriodAlertHidden = isGracePeriodAlertHidden;
   }

   // Each set bit in mask keeps the matching value of state.
   public static SubscriptionPlanViewState copy$default(SubscriptionPlanViewState state, Subscription subscription, boolean isLoading, String baseImageUrl, GracePeriodStatus gracePeriodStatus, boolean isGracePeriodAlertHidden, int mask) {
      // The bits are 1 subscription, 2 isLoading, 4 baseImageUrl, 8 gracePeriodStatus and 16
      // isGracePeriodAlertHidden. For example, copy$default(s, null, true, null, null, false, 29)
      // returns s with only isLoading set to true.
      if((mask & 1) != 0) {
         subscription = state.subscription;
      }

      if((mask & 2) != 0) {
         isLoading = state.isLoading;
      }

      if((mask & 4) != 0) {
         baseImageUrl = state.baseImageUrl;
      }

      if((mask & 8) != 0) {
         gracePeriodStatus = state.gracePeriodStatus;
      }

      if((mask & 16) != 0) {
         isGracePeriodAlertHidden = state.isGracePeriodAlertHidden;
      }

      // This gets null only when bit 4 is clear and the caller passed null, and then it throws
      // instead of building a state.
      Intrinsics.checkParameterIsNotNull(baseImageUrl, "baseImageUrl");
      return new SubscriptionPlanViewState(subscription, isLoading, baseImageUrl, gracePeriodStatus, isGracePeriodAlertHidden);
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendBooleanAndClose(new StringBuilder("SubscriptionPlanViewState(subscription=").append(this.subscription).append(", isLoading=").append(this.isLoading).append(", baseImageUrl=").append(this.baseImageUrl).append(", gracePeriodStatus=").append(this.gracePeriodStatus).append(", isGracePeriodAlertHidden="), this.isGracePeriodAlertHidden, ")");
   }

   @Override
   public final int hashCode() {
      Subscription subscription = this.subscription;
      // A null subscription contributes 0, and the value is scaled by 31 before the later fields
      // are combined into it.
      int result = (subscription == null ? 0 : subscription.hashCode()) * 31;
      int withLoading = HashCombiner.hashBoolean(this.isLoading, result, 31);
      int withImageUrl = HashCombiner.hashString(this.baseImageUrl, withLoading, 31);
      GracePeriodStatus gracePeriodStatus = this.gracePeriodStatus;
      // A null status also contributes 0, and the last field is added without a further multiply.
      int withStatus = (withImageUrl + (gracePeriodStatus != null ? gracePeriodStatus.hashCode() : 0)) * 31;
      return Boolean.hashCode(this.isGracePeriodAlertHidden) + withStatus;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SubscriptionPlanViewState) {
            SubscriptionPlanViewState that = (SubscriptionPlanViewState)other;
            // areEqual treats two nulls as equal, so states with no subscription or no status can
            // still compare equal.
            if(Intrinsics.areEqual(this.subscription, that.subscription)) {
               if(this.isLoading == that.isLoading && Intrinsics.areEqual(this.baseImageUrl, that.baseImageUrl) && Intrinsics.areEqual(this.gracePeriodStatus, that.gracePeriodStatus) && this.isGracePeriodAlertHidden == that.isGracePeriodAlertHidden) {
                  return true;
               }

               return false;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
