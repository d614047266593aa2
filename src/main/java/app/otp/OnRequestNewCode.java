/*
 * OtpEvent that carries the phone number to send a new code to. The constructor rejects a null
 * number. equals, hashCode and toString depend on that number alone, so two requests for the same
 * number are equal.
 */
package app.otp;

import kotlin.jvm.internal.Intrinsics;

public final class OnRequestNewCode implements OtpEvent {
   public final String phoneNumber;

   public OnRequestNewCode(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.phoneNumber = phoneNumber;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OnRequestNewCode(phoneNumber=");
      builder.append(this.phoneNumber);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // The hash is the string's own hash, so equal numbers give equal hashes, as equals requires.
      return this.phoneNumber.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnRequestNewCode)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.phoneNumber, ((OnRequestNewCode)other).phoneNumber);
      }
   }
}
