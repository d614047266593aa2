/*
 * Fieldless OtpEffect used through the shared INSTANCE. Equality depends only on type and the hash
 * is a fixed constant, so any two instances are equal.
 */
package app.otp;

public final class OnOtpValidated implements OtpEffect {
   public static final OnOtpValidated INSTANCE = new OnOtpValidated();

   @Override
   public String toString() {
      return "OnOtpValidated";
   }

   @Override
   public int hashCode() {
      return 2042423895;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof OnOtpValidated ? true : false;
      }
   }
}
