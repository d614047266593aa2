/*
 * OtpEvent that carries the code as the user has typed it so far. The constructor rejects a null
 * code. equals, hashCode and toString derive from the code string only, so "12" and "12" are equal
 * events.
 */
package app.otp;

import kotlin.jvm.internal.Intrinsics;

public final class OnUpdateOTPCode implements OtpEvent {
   public final String code;

   public OnUpdateOTPCode(String code) {
      Intrinsics.checkNotNullParameter(code, "code");
      this.code = code;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OnUpdateOTPCode(code=");
      builder.append(this.code);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Hash matches equals: both depend only on code.
      return this.code.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnUpdateOTPCode)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.code, ((OnUpdateOTPCode)other).code);
      }
   }
}
