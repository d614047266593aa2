package repository

// The roles under which app.otp.OtpViewModel holds its use cases; its continuations reach the use
// cases through their classes, so the roles carry no members of their own.

/** The OTP check (AccountSettingsUpdater). */
interface OtpRepository

/** The SMS code request (ContentSorter). */
interface SessionRepository

/** The application configuration (ConfigurationProvider). */
interface ConfigRepository
