/*
 * Fieldless OtpEvent that counts a change-phone click. toString always reports isRest=false and
 * the hash is always Boolean.hashCode(false), so every instance equals every other.
 */
package app.otp;

public final class OnUpdateChangePhoneNumberClickCounter implements OtpEvent {
   @Override
   public String toString() {
      return "OnUpdateChangePhoneNumberClickCounter(isRest=false)";
   }

   @Override
   public int hashCode() {
      return Boolean.hashCode(false);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OnUpdateChangePhoneNumberClickCounter)) {
         return false;
      } else {
         return true;
      }
   }
}
