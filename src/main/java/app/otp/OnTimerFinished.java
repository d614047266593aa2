package app.otp;

/**
 * Sent by TimerContinuation when the resend countdown reaches zero. Has no state: every instance
 * is equal and shares one fixed hash.
 */
public final class OnTimerFinished implements OtpEvent {
   public static final OnTimerFinished INSTANCE = new OnTimerFinished();

   @Override
   public String toString() {
      return "OnTimerFinished";
   }

   @Override
   public int hashCode() {
      return 1464817441;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof OnTimerFinished;
      }
   }
}
