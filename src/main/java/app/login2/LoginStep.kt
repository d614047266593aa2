package app.login2

/** Where sign-in goes next after the phone number step (UserHasPassword, OtpResetRequested). */
interface LoginStep
