/*
 * Stores every argument for a later BottomAppBar or TopAppBar call, so the call can run as a
 * composable function object. Each public constructor fixes kind and puts its two type-specific
 * arguments into first and second, which invoke casts back. The private constructor accepts any
 * pairing, so only the public constructors keep those casts valid.
 */
package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

class SurfaceWrapperLambda private constructor(
    private val kind: Int,
    private val color: Long,
    private val contentColor: Long,
    private val elevation: Float,
    private val first: Any,
    private val second: Any?,
    private val windowInsets: WindowInsets,
    private val modifier: Modifier,
    private val content: (RowScope, Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int,
    ) : (Composer, Int) -> Unit {

    /**
     * Kind 0: first holds the content padding and second the optional shape, later passed to
     * BottomAppBar.
     */
    constructor(
        color: Long,
        contentColor: Long,
        elevation: Float,
        contentPadding: PaddingValues,
        shape: Shape?,
        windowInsets: WindowInsets,
        modifier: Modifier,
        content: (RowScope, Composer, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, color, contentColor, elevation, contentPadding, shape, windowInsets, modifier, content, changed, defaults)

    /**
     * Kind 1: first holds the title and second the optional navigation slot, later passed to
     * TopAppBar.
     */
    constructor(
        title: (Composer, Int) -> Unit,
        windowInsets: WindowInsets,
        modifier: Modifier,
        navigation: ((Composer, Int) -> Unit)?,
        content: (RowScope, Composer, Int) -> Unit,
        color: Long,
        contentColor: Long,
        elevation: Float,
        changed: Int,
        defaults: Int,
    ) : this(1, color, contentColor, elevation, title, navigation, windowInsets, modifier, content, changed, defaults)

    @Composable
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // The stored changed flags are passed with bit 0 set, so 6 becomes 7, while invoke's
            // own changedFlags are not used; defaults is passed unchanged.
            0 -> BottomAppBar(color, contentColor, elevation, first as PaddingValues, second as Shape?, windowInsets, modifier, content, composer, updateChangedFlags(changed or 1), defaults)
            else -> TopAppBar(first as (Composer, Int) -> Unit, windowInsets, modifier, second as ((Composer, Int) -> Unit)?, content, color, contentColor, elevation, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
