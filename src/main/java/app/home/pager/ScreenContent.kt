/*
 * Builds a titled toolbar in two cases. Case 1 draws a cast control bar whose navigation slot is a
 * case-0 instance of this same class. Case 0 chooses the leading control: an edit-mode button or a
 * back button. Both cases read edit mode through getState on the same state holder, so the title
 * and the leading control switch together.
 */
package app.home.pager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cms.state.MyContentState
import app.cms.state.MyContentViewModel
import app.common.IndexedLambda
import app.stringres.StringResourceUtils
import app.ui.button.CastButton
import app.ui.toolbar.CastTitledControlBar
import app.ui.toolbar.NavigationBackButton
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import tv.app1001.android.R

class ScreenContent(
    private val click: Function0<Unit>,
    private val state: v0.l3_2,
    private val viewModel: MyContentViewModel,
    private val case: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(scope: Composer, i: Int) {
        when (case) {
            0 -> {
                // Skips when the masked flags equal exactly 2 and the composer is skipping. For
                // example, i = 2 skips, while i = 3 or i = 10 redraws.
                if ((i and 0xb) == 2 && scope.skipping) {
                    scope.skipToGroupEnd()
                    return
                }
                // Edit mode shows the button that leaves it, otherwise the back navigation
                if (getState(state).isEditMode) {
                    scope.startReplaceableGroup(18615557)
                    val f = 16f
                    // SetFlagAction with flag 0 makes this button's click send an edit-mode toggle
                    // of false.
                    CastButton(
                        SetFlagAction(viewModel, 0),
                        androidx.compose.foundation.layout.a.t(Modifier, f, 0.0f, f, 0.0f, 10),
                        false,
                        null,
                        null,
                        PagerComposables.buttonContent,
                        scope,
                        196656,
                        28
                    )
                    scope.endReplaceableGroup()
                } else {
                    scope.startReplaceableGroup(19312282)
                    NavigationBackButton(click, scope, 0)
                    scope.endReplaceableGroup()
                }
            }
            else -> {
                if ((i and 0xb) == 2 && scope.skipping) {
                    scope.skipToGroupEnd()
                    return
                }
                val modifier = androidx.compose.foundation.layout.a.v(Modifier)
                // The navigation slot reuses this class in case 0 with the same click, state and
                // view model.
                val navigationContent = d1.c_2.c(-1840024663, ScreenContent(click, state, viewModel, 0), scope)
                scope.startReplaceableGroup(237897773)
                // In edit mode the title is the fixed edit-watchlist string. Otherwise it casts
                // state.value straight to MyContentState and reads the page title.
                val title = if (getState(state).isEditMode) {
                    StringResourceUtils.getStringResource(R.string.editWatchlistTitle, scope, 0)
                } else {
                    (state.value as MyContentState).page.title
                }
                scope.endReplaceableGroup()
                CastTitledControlBar(
                    modifier,
                    0L,
                    0L,
                    navigationContent,
                    title,
                    null,
                    d1.c_2.c(1785540574, IndexedLambda(10, state, viewModel), scope),
                    0.0f,
                    0L,
                    scope,
                    1575936,
                    422
                )
            }
        }
    }
}
