package errors

/** A failed Play Billing call, with its raw BillingResponseCode. */
data class BillingError(val responseCode: Int)
