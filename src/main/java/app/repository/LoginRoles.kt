package app.repository

// The roles under which PhoneNumberViewModel holds its use cases; callers reach the use cases
// through their classes.

/** The sign-in calls of the phone number step (ContentSorter). */
interface LoginRepository

/** The country list of the configuration (ConfigurationProvider). */
interface CountryDataSource
