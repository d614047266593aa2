package app.resetpassword

/** What the reset password screen sends to ResetPasswordViewModel. */
interface ResetPasswordEvent
