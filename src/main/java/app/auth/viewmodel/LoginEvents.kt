package app.auth.viewmodel

/** One-off results of the password sign-in screen for the UI. */
interface LoginEffect

/** The password was accepted. */
object PasswordLoginSuccess : LoginEffect

/** A reset-password code was sent by SMS. */
object ResetPasswordOtpSent : LoginEffect
