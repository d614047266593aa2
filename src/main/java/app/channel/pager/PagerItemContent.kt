/*
 * Forwards pager state, items, modifier and tap callback to the shared pager composable; the
 * file-level suppression is what lets it call Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.channel.pager

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import com.google.accompanist.pager.PagerState
import androidx.compose.ui.Modifier
import app.ui.shared.SharedComposables

// Re-runs the pager composable with the caller's updated change flags
fun PagerItemContent(
    pagerState: PagerState,
    items: List<*>,
    modifier: Modifier,
    onItemTap: Function0<Unit>,
    changed: Int,
    changed1: Int,
    composer: Composer,
) {
    // Only the first flag word gets bit 0 set and goes through updateChangedFlags, while changed1
    // is passed on untouched; note that composer comes last here but ahead of the flags in
    // PagerContent.
    SharedComposables.PagerContent(
        pagerState,
        items,
        modifier,
        onItemTap,
        composer,
        updateChangedFlags(changed or 1),
        changed1,
    )
}
