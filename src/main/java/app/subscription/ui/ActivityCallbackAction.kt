/*
 * Passes the activity to callback, wrapped as ActivityCallback.Result when variant is 0 and as
 * ActivityCallback.Other otherwise.
 */
package app.subscription.ui

class ActivityCallbackAction (
    private val callback: (ActivityCallback) -> Unit,
    private val activity: androidx.appcompat.app.r_2,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 ->callback(ActivityCallback.Result(activity))
            else ->callback(ActivityCallback.Other(activity))
        }
    }
}
