package app.util

/**
 * One form of a phone number for every auth call: "+" followed by its digits, so "+964 770-123"
 * and "964770123" both become "+964770123".
 */
fun normalizePhoneNumber(mobileNumber: String): String = "+" + mobileNumber.filter { it.isDigit() }
