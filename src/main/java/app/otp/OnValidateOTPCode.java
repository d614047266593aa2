/*
 * OtpEvent that asks for the entered code to be checked for the given phone number. The
 * constructor rejects a null number. equals, hashCode and toString use only that number, so two
 * requests for the same number compare equal.
 */
package app.otp;

import kotlin.jvm.internal.Intrinsics;

public final class OnValidateOTPCode implements OtpEvent {
   public final String phoneNumber;

   public OnValidateOTPCode(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.phoneNumber = phoneNumber;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OnValidateOTPCode(phoneNumber=");
      builder.append(this.phoneNumber);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Same hash as the phone number string, keeping hashCode consistent with equals.
      return this.phoneNumber.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnValidateOTPCode)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.phoneNumber, ((OnValidateOTPCode)other).phoneNumber);
      }
   }
}
