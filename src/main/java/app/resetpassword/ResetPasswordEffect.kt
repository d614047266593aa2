package app.resetpassword

/** One-off results of the reset password screen for the UI, e.g. OnResetPasswordSuccess. */
interface ResetPasswordEffect
