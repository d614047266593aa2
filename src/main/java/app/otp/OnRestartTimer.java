/*
 * Fieldless OtpEvent used through the shared INSTANCE to restart the code timer. It compares equal
 * to any OnRestartTimer and always hashes to a fixed constant.
 */
package app.otp;

public final class OnRestartTimer implements OtpEvent {
   public static final OnRestartTimer INSTANCE = new OnRestartTimer();

   @Override
   public String toString() {
      return "OnRestartTimer";
   }

   @Override
   public int hashCode() {
      return 357483375;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof OnRestartTimer ? true : false;
      }
   }
}
