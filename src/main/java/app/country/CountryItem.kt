package app.country

/**
 * One entry of the sign-in country picker: the country's alpha code, its dial code with a
 * leading plus ("+964") and its name in the app's language.
 */
data class CountryItem(
    val alphaCode: String,
    val phoneCode: String,
    val name: String,
)
