/*
 * Stores every argument of one Components.AppScaffold call, including the top bar, bottom bar,
 * snackbar, floating button, drawer and content slots, and repeats the call when invoked with a
 * Composer. The slot lambdas are passed on exactly as stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import aj.Components
import androidx.compose.ui.Modifier
import app.ui.screens.v5_2
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.Composer

class ScaffoldWrapper(
    val modifier: Modifier,
    val scaffoldState: v5_2,
    val topBar: (Composer, Int) -> Unit,
    val bottomBar: (Composer, Int) -> Unit,
    val snackbarHost: (Any?, Composer, Int) -> Unit,
    val floatingActionButton: (Composer, Int) -> Unit,
    val floatingActionButtonPosition: Int,
    val isFloatingActionButtonDocked: Boolean,
    val drawerContent: (Any?, Composer, Int) -> Unit,
    val drawerShape: Shape,
    val drawerElevation: Float,
    val drawerBackgroundColor: Long,
    val drawerContentColor: Long,
    val drawerScrimColor: Long,
    val backgroundColor: Long,
    val content: (Any?, Composer, Int) -> Unit,
    val changedBits: Int,
    val changedBits2: Int,
    val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Both change words go through updateChangedFlags, but only changedBits gets bit 0.
        // defaultBits is passed raw. The adjacent Long color arguments are positional, so any
        // reordering here would silently swap colors.
        Components.AppScaffold(
            modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
            floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, drawerShape,
            drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor,
            content, composer, updateChangedFlags(changedBits or 1),
            updateChangedFlags(changedBits2), defaultBits
        )
    }
}
