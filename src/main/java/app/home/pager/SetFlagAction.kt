/*
 * Click action that sends OnEditModeToggled to the view model, with true for any nonzero flag.
 */
package app.home.pager

import app.cms.state.MyContentViewModel
import app.cms.state.OnEditModeToggled

class SetFlagAction(
    private val owner: MyContentViewModel,
    private val flag: Int
) : () -> Unit {
    override fun invoke() {
        owner.onEvent(OnEditModeToggled(flag != 0))
    }
}
