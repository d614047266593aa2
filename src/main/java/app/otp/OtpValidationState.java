/*
 * Immutable snapshot of the code-entry screen: typed code, field value, request flags, resend
 * timer and a token. Every change builds a new instance, usually through copy, which takes a bit
 * mask. Each set bit in the mask keeps the old field, and each clear bit takes the argument
 * instead. equals and hashCode cover all eleven fields, so two states built from the same values
 * are interchangeable, e.g. as a StateFlow value.
 */
package app.otp;

import androidx.compose.ui.text.input.TextFieldValue;
import util.TextFieldValues;

import kotlin.jvm.internal.Intrinsics;

import util.HashCombiner;


public final class OtpValidationState {
   /**
    * Shared default built by the no-argument constructor. Its fields are final, so reusing one
    * instance as the starting value is sound.
    */
   public static final OtpValidationState initialState = new OtpValidationState();
   public final String code;
   public final boolean isPhoneValidated;
   public final boolean isError;
   public final TextFieldValue userOTPTextFieldValue;
   public final boolean isOtpRequestSuccess;
   public final boolean isOtpRequestLoading;
   public final boolean isOtpRequestError;
   /**
    * Whole number with no unit enforced here; the view model fills it from the configured resend
    * timer or sets it to 0.
    */
   public final int timerValue;
   public final boolean startCountDown;
   public final String recaptchaToken;
   public final boolean isLoading;

   public OtpValidationState() {
      // Empty code and token, timer 0, every flag false, and a text field built from
      // an empty TextFieldValue.
      this("", false, false, TextFieldValues.emptyTextFieldValue(), false, false, false, 0, false, "", false);
   }

   public OtpValidationState(String code, boolean isPhoneValidated, boolean isError, TextFieldValue userOTPTextFieldValue, boolean isOtpRequestSuccess, boolean isOtpRequestLoading, boolean isOtpRequestError, int timerValue, boolean startCountDown, String recaptchaToken, boolean isLoading) {
      Intrinsics.checkNotNullParameter(code, "code");
      Intrinsics.checkNotNullParameter(userOTPTextFieldValue, "userOTPTextFieldValue");
      Intrinsics.checkNotNullParameter(recaptchaToken, "recaptchaToken");
      this.code = code;
      this.isPhoneValidated = isPhoneValidated;
      this.isError = isError;
      this.userOTPTextFieldValue = userOTPTextFieldValue;
      this.isOtpRequestSuccess = isOtpRequestSuccess;
      this.isOtpRequestLoading = isOtpRequestLoading;
      this.isOtpRequestError = isOtpRequestError;
      this.timerValue = timerValue;
      this.startCountDown = startCountDown;
      this.recaptchaToken = recaptchaToken;
      this.isLoading = isLoading;
   }

   // A set bit in mask keeps the value from state; the text field value, token and
   // loading flag cannot be passed in, so a cleared bit leaves them null or false.
   public static OtpValidationState copy(OtpValidationState state, String code, boolean isPhoneValidated, boolean isError, boolean isOtpRequestSuccess, boolean isOtpRequestLoading, boolean isOtpRequestError, int timerValue, boolean startCountDown, int mask) {
      // Bit layout: 1 code, 2 isPhoneValidated, 4 isError, 8 text field value, 16
      // isOtpRequestSuccess, 32 isOtpRequestLoading, 64 isOtpRequestError, 128 timerValue, 256
      // startCountDown, 512 recaptchaToken, 1024 isLoading. Example: 1919 is all eleven bits
      // except 128, so only timerValue comes from the argument. 2046 clears only bit 1, so only
      // code is replaced.
      String newCode = code;
      if ((mask & 1) != 0) {
         newCode = state.code;
      }

      boolean newIsPhoneValidated = isPhoneValidated;
      if ((mask & 2) != 0) {
         newIsPhoneValidated = state.isPhoneValidated;
      }

      boolean newIsError = isError;
      if ((mask & 4) != 0) {
         newIsError = state.isError;
      }

      // The text field value has no argument, so bit 8 must be set or this stays null.
      TextFieldValue newTextFieldValue = null;
      if ((mask & 8) != 0) {
         newTextFieldValue = state.userOTPTextFieldValue;
      }

      boolean newIsOtpRequestSuccess = isOtpRequestSuccess;
      if ((mask & 16) != 0) {
         newIsOtpRequestSuccess = state.isOtpRequestSuccess;
      }

      boolean newIsOtpRequestLoading = isOtpRequestLoading;
      if ((mask & 32) != 0) {
         newIsOtpRequestLoading = state.isOtpRequestLoading;
      }

      boolean newIsOtpRequestError = isOtpRequestError;
      if ((mask & 64) != 0) {
         newIsOtpRequestError = state.isOtpRequestError;
      }

      int newTimerValue = timerValue;
      if ((mask & 128) != 0) {
         newTimerValue = state.timerValue;
      }

      boolean newStartCountDown = startCountDown;
      if ((mask & 256) != 0) {
         newStartCountDown = state.startCountDown;
      }

      // Same for the token: without bit 512 it remains null.
      String newRecaptchaToken = null;
      if ((mask & 512) != 0) {
         newRecaptchaToken = state.recaptchaToken;
      }

      boolean newIsLoading = false;
      if ((mask & 1024) != 0) {
         newIsLoading = state.isLoading;
      }

      // These checks throw if a required value is null. Every caller must therefore set bits 8 and
      // 512, and must set bit 1 or pass a non-null code. A mask such as 1911, with bit 8 clear,
      // fails here.
      Intrinsics.checkNotNullParameter(newCode, "code");
      Intrinsics.checkNotNullParameter(newTextFieldValue, "userOTPTextFieldValue");
      Intrinsics.checkNotNullParameter(newRecaptchaToken, "recaptchaToken");
      return new OtpValidationState(newCode, newIsPhoneValidated, newIsError, newTextFieldValue, newIsOtpRequestSuccess, newIsOtpRequestLoading, newIsOtpRequestError, newTimerValue, newStartCountDown, newRecaptchaToken, newIsLoading);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OtpValidationState(code=");
      builder.append(this.code);
      builder.append(", isPhoneValidated=");
      builder.append(this.isPhoneValidated);
      builder.append(", isError=");
      builder.append(this.isError);
      builder.append(", userOTPTextFieldValue=");
      builder.append(this.userOTPTextFieldValue);
      builder.append(", isOtpRequestSuccess=");
      builder.append(this.isOtpRequestSuccess);
      builder.append(", isOtpRequestLoading=");
      builder.append(this.isOtpRequestLoading);
      builder.append(", isOtpRequestError=");
      builder.append(this.isOtpRequestError);
      builder.append(", timerValue=");
      builder.append(this.timerValue);
      builder.append(", startCountDown=");
      builder.append(this.startCountDown);
      builder.append(", recaptchaToken=");
      builder.append(this.recaptchaToken);
      builder.append(", isLoading=");
      builder.append(this.isLoading);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // Seeded with the code's hash times 31. The fields are then folded in through HashCombiner
      // with multiplier 31, in the same order equals compares them.
      int result = this.code.hashCode() * 31;
      int phoneValidatedHash = HashCombiner.hashBoolean(this.isPhoneValidated, result, 31);
      int errorHash = HashCombiner.hashBoolean(this.isError, phoneValidatedHash, 31);
      int textFieldHash = (this.userOTPTextFieldValue.hashCode() + errorHash) * 31;
      int requestSuccessHash = HashCombiner.hashBoolean(this.isOtpRequestSuccess, textFieldHash, 31);
      int requestLoadingHash = HashCombiner.hashBoolean(this.isOtpRequestLoading, requestSuccessHash, 31);
      int requestErrorHash = HashCombiner.hashBoolean(this.isOtpRequestError, requestLoadingHash, 31);
      int timerHash = HashCombiner.combineInt(this.timerValue, requestErrorHash, 31);
      int countDownHash = HashCombiner.hashBoolean(this.startCountDown, timerHash, 31);
      int tokenHash = HashCombiner.hashString(this.recaptchaToken, countDownHash, 31);
      // The last field, isLoading, is added without a further multiplication.
      return Boolean.hashCode(this.isLoading) + tokenHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OtpValidationState)) {
         return false;
      } else {
         OtpValidationState state = (OtpValidationState)other;
         // Fields are compared in declaration order, and the first mismatch returns false. Strings
         // and the text field value use value equality, while booleans and the int use ==.
         if (!Intrinsics.areEqual(this.code, state.code)) {
            return false;
         } else if (this.isPhoneValidated != state.isPhoneValidated) {
            return false;
         } else if (this.isError != state.isError) {
            return false;
         } else if (!Intrinsics.areEqual(this.userOTPTextFieldValue, state.userOTPTextFieldValue)) {
            return false;
         } else if (this.isOtpRequestSuccess != state.isOtpRequestSuccess) {
            return false;
         } else if (this.isOtpRequestLoading != state.isOtpRequestLoading) {
            return false;
         } else if (this.isOtpRequestError != state.isOtpRequestError) {
            return false;
         } else if (this.timerValue != state.timerValue) {
            return false;
         } else if (this.startCountDown != state.startCountDown) {
            return false;
         } else if (!Intrinsics.areEqual(this.recaptchaToken, state.recaptchaToken)) {
            return false;
         } else {
            return this.isLoading == state.isLoading;
         }
      }
   }
}
