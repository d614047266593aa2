package app.verification

/** What the verification screen sends to OtpViewModel.processEvent. */
interface OtpEvent

/** Submits message, the entered code, for verification. */
data class OtpSubmitEvent(val message: String) : OtpEvent

/** The user tapped "change phone number". */
class ChangePhoneNumberClickEvent : OtpEvent

/** The code field changed: a shown verification error goes away. */
object OtpFieldUpdateEvent : OtpEvent

/** One-off result for the UI: the code was accepted. */
object CodeVerified
