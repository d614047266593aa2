package app.auth

import i7.DataSourceHolder

/** The stored user tokens, read from the app's preferences. */
class TokenProvider(val preferences: DataSourceHolder)
