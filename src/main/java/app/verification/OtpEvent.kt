package app.verification

/** What the verification screen sends to OtpViewModel.processEvent. */
interface OtpEvent

/** Submits the entered code (the state's token) for message, the phone number it was sent to. */
data class OtpSubmitEvent(val message: String) : OtpEvent

/** The user tapped "change phone number". */
class ChangePhoneNumberClickEvent : OtpEvent

/** The code field changed: a shown verification error goes away. */
object OtpFieldUpdateEvent : OtpEvent

/** One-off result for the UI: the code was accepted. */
object CodeVerified
