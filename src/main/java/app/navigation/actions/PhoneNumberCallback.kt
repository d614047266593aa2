/*
 * Binds the two navigation flags to a three-argument callback so it can serve where only a phone
 * number arrives. Both variant branches make the same call.
 */
package app.navigation.actions

class PhoneNumberCallback(
    private val callback: (String, Boolean, Boolean) -> Unit,
    private val proceedToSubscription: Boolean,
    private val backToContentDetails: Boolean,
    private val variant: Int,
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        when (variant) {
            0 -> callback.invoke(phoneNumber, proceedToSubscription, backToContentDetails)
            else -> callback.invoke(phoneNumber, proceedToSubscription, backToContentDetails)
        }
    }
}
