/*
 * Two shared lambdas are chosen by case. Case 0 casts the value to a module state and resolves its
 * tab title string inside a replaceable group. Any other case draws a spacer unless the caller's
 * flags report no change and the composer can skip.
 */
package app.home.pager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cms.state.MyContentModuleState
import app.stringres.StringResourceUtils
import app.ui.layout.spacer
import kotlin.jvm.functions.Function4

class ItemContent(private val case: Int) : Function4<Any, Any, Composer, Int, Any> {
    override fun invoke(receiver: Any, value: Any, composer: Composer, flags: Int): Any {
        return when (case) {
            0 -> {
                val moduleState = value as MyContentModuleState
                composer.startReplaceableGroup(689973671)
                val title = StringResourceUtils.getStringResource(moduleState.tabTitle, composer, 0)
                composer.endReplaceableGroup()
                title
            }
            else -> {
                val comp = composer
                // Skips only when the masked bits equal exactly 128 and composition is skipping.
                // For example, flags 0x80 skip, but 0x81 masks to 0x81 and draws the spacer.
                if (flags and 0x281 == 128 && comp.skipping) {
                    comp.skipToGroupEnd()
                } else {
                    spacer(androidx.compose.foundation.layout.d_2.f(Modifier), comp, 6, 0)
                }
                Unit
            }
        }
    }

    companion object {
        @JvmField val TITLE_LABEL = ItemContent(0)
        @JvmField val ITEM_LAYOUT = ItemContent(1)
    }
}
