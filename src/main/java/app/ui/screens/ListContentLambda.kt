/*
 * Calls content with the stored list and 0 as changed flags; both kind branches make this same
 * call.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ListContentLambda(
    private val content: (List<Any>, Composer, Int) -> Unit,
    private val items: List<Any>,
    private val kind: Int,
    ) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> content(items, composer, 0)
            else -> content(items, composer, 0)
        }
    }
}
