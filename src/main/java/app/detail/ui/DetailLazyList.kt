/*
 * Implements LazyListScope.() -> Unit, so an instance can be handed to a lazy list as its content
 * builder. invoke adds eleven items in a fixed order each time it runs: one header item built by
 * ScreenContentLambda, then ten SectionContentLambda items, each pairing a slot with an integer.
 */
package app.detail.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screens.ScreenContentLambda

// LazyColumn content: a header item built from the modifier and the first two slots, then one item per remaining slot.
class DetailLazyList(
    val modifier: Modifier,
    val headerSlot: @Composable (Modifier) -> Unit,
    val titleSlot: @Composable () -> Unit,
    val castSlot: @Composable () -> Unit,
    val directorSlot: @Composable () -> Unit,
    val producersSlot: @Composable () -> Unit,
    val countrySlot: @Composable () -> Unit,
    val genresSlot: @Composable () -> Unit,
    val ratingSlot: @Composable () -> Unit,
    val bottomSlot: @Composable () -> Unit,
    val extrasSlot: @Composable () -> Unit,
    val primarySlot: @Composable () -> Unit,
    val secondarySlot: @Composable () -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are added without keys, so the list identifies them by position; inserting or
        // removing an item here shifts the identity of every item after it.
        scope.item(content = ScreenContentLambda(modifier, headerSlot, titleSlot))
        // The integer stays with its slot, not its position: castSlot through extrasSlot get 2 to
        // 9, while primarySlot and secondarySlot, added last, get 0 and 1.
        scope.item(content = SectionContentLambda(castSlot, 2))
        scope.item(content = SectionContentLambda(directorSlot, 3))
        scope.item(content = SectionContentLambda(producersSlot, 4))
        scope.item(content = SectionContentLambda(countrySlot, 5))
        scope.item(content = SectionContentLambda(genresSlot, 6))
        scope.item(content = SectionContentLambda(ratingSlot, 7))
        scope.item(content = SectionContentLambda(bottomSlot, 8))
        scope.item(content = SectionContentLambda(extrasSlot, 9))
        scope.item(content = SectionContentLambda(primarySlot, 0))
        scope.item(content = SectionContentLambda(secondarySlot, 1))
    }
}
