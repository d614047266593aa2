package app.phone

/** Limits of the sign-in phone field. */
object PhoneLimits {
    /** Digits of a national mobile number for +964 (Iraq), without the country code. */
    const val MAX_LENGTH = 10
}
