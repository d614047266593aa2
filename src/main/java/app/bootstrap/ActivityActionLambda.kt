/*
 * Runs one of two activity actions chosen by index: 0 builds a CastDelegate for the activity, and
 * any other index dispatches SetLoading(false) and returns Unit.
 */
package app.bootstrap

import app.cast.CastDelegate
import app.state.SetLoading
import mobile.app.Mobile1001Activity

class ActivityActionLambda(val activity: Mobile1001Activity, val index: Int): Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> CastDelegate(activity)
            else -> {
                activity.mainViewModel.dispatch(SetLoading(false))
                Unit
            }
        }
    }
}
