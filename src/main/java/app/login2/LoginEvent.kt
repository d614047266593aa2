package app.login2

/** What the phone number (sign-in) screen sends to its view model. */
interface LoginEvent
