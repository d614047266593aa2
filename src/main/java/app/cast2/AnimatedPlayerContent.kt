/*
 * Supplies the animated-visibility content of the player bar. Each call passes the stored modifier
 * and colors to f_2.w, together with a remembered composable lambda that renders
 * MediaRouteDialogContent kind 1 from the remaining captured values. The visibility scope and
 * changed flags are not read.
 */
package app.cast2

import kotlinx.coroutines.CoroutineScope
import android.content.Context
import d1.c_2
import app.cast.CastDelegate
import androidx.compose.ui.Modifier
import hn.PlayerUiState
import app.transition.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ym.f_2

// Content shown while the player bar is visible: a surface holding the player bar content.
class AnimatedPlayerContent(
    val modifier: Modifier,
    val containerColor: Long,
    val contentColor: Long,
    val onClick: (Any?) -> Unit,
    val context: Context,
    val delegate: CastDelegate,
    val progressColor: Long,
    val trackColor: Long,
    uiState: MutableState<PlayerUiState>,
    val scope: CoroutineScope
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    /**
     * Only a read-only view of the caller's MutableState is kept, so the content built here reads
     * the player state but cannot write it through this field.
     */
    val uiState: State<PlayerUiState> = uiState

    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        f_2.w(modifier, null, containerColor, contentColor, null, 4,
                c_2.rememberComposableLambda(1514041456,
                        MediaRouteDialogContent(onClick, context, delegate, progressColor, trackColor, uiState,
                                contentColor, scope, 1), composer),
                composer, 1769472, 18)
    }
}
