/*
 * Subscription plan effect that carries one non-null url. Two effects are equal exactly when their
 * url strings are equal, and the hash is the url's own hash, so equals and hashCode agree.
 */
package app.grace;

import util.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToIspApp implements SubscriptionPlanEffect {
   public final String url;

   public NavigateToIspApp(String url) {
      // Throws at construction if url is null, which lets hashCode call url.hashCode() without a
      // null check.
      Intrinsics.checkParameterIsNotNull(url, "url");
      this.url = url;
   }

   @Override
   public final String toString() {
      return ToStringHelper.appendValueAndClose(new StringBuilder("NavigateToISPApp(url="), this.url, ")");
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof NavigateToIspApp) {
            NavigateToIspApp that = (NavigateToIspApp)other;
            if(Intrinsics.areEqual(this.url, that.url)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
