/*
 * Composes the content of one list item. It finds the interval returned for the global index and
 * calls that interval's item lambda with the index relative to the interval's start.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    val itemProvider: ItemProvider,
    val index: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Low two bits equal to 2 mean nothing changed. If the composer is also skipping, the
        // whole group is skipped.
        if (((p2 as Number).toInt() and 0x3) == 0x2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val provider = itemProvider
            val intervals = provider.intervalContent.intervals
            val slot = intervals.get(index)
            // Example: index 7 in an interval starting at 5 gives localIndex 2.
            val localIndex = index - slot.startIndex
            val composableFunc = (slot.content as ListItemInterval).itemContent
            composableFunc.invoke(provider.itemScope, localIndex, composer, 0)
        }
        return Unit
    }
}
