/*
 * Draws a menu item's title at 10 sp. It swaps in the localized more string resource when the
 * item's page uses the MORE template.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.menu.MenuItem
import app.stringres.StringResourceUtils
import app.ui.screens.TextFunctions
import app1001.common.domain.model.cms.Page
import tv.app1001.android.R

class MenuTitleText(private val item: MenuItem) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The group wraps the branch because only one side calls the composable
            // getStringResource; this keeps the slot layout consistent when the template switches
            // between MORE and another value.
            composer.startReplaceableGroup(-1742069527)
            val s = if (item.page.template == Page.Template.MORE) {
                StringResourceUtils.getStringResource(R.string.more, composer, 6)
            } else {
                item.title
            }
            composer.endReplaceableGroup()
            TextFunctions.text(s, null, 0L, 10.sp, null, null, null, 0L, null, null, 0L, 3, false, 1, 0, null, null, composer, 3072, 3504, 116726)
        }
    }
}
