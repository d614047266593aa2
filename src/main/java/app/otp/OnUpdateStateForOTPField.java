/*
 * Fieldless OtpEvent used through INSTANCE to clear the code field's error state. Any two
 * instances are equal, and the hash is a fixed constant.
 */
package app.otp;

public final class OnUpdateStateForOTPField implements OtpEvent {
   public static final OnUpdateStateForOTPField INSTANCE = new OnUpdateStateForOTPField();

   @Override
   public String toString() {
      return "OnUpdateStateForOTPField";
   }

   @Override
   public int hashCode() {
      return -986189879;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof OnUpdateStateForOTPField ? true : false;
      }
   }
}
