package app.otp

/** What the OTP screen sends to OtpViewModel.handleEvent. */
interface OtpEvent
