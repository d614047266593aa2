package app.password

/** What the create password screen sends to CreatePasswordViewModel (PasswordChanged, OnSubmitPassword). */
interface CreatePasswordAction
