/*
 * Captures a phone number and both navigation flags, then replays them into the callback as a
 * no-argument action.
 */
package app.navigation.actions

class StringBooleanAction(
    private val callback: (String, Boolean, Boolean) -> Unit,
    private val phoneNumber: String,
    private val proceedToSubscription: Boolean,
    private val backToContentDetails: Boolean,
) : () -> Unit {
    override fun invoke() {
        callback.invoke(phoneNumber, proceedToSubscription, backToContentDetails)
    }
}
