package app.otp

/** One-off results of the OTP screen for the UI, e.g. OnOtpValidated. */
interface OtpEffect
