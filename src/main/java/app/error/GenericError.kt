package app.error

/** An error with no more specific cause (the main screen shows its generic error). */
data object GenericError
