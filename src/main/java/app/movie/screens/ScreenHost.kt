/*
 * Composable lambda that calls one of three composables again with the arguments captured at
 * construction. The Modifier constructor selects k_2.M, the Boolean-first constructor selects
 * sb.a.J, and the LocaleData constructor selects aj.g0_2.y. The changed argument is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.movie.screens

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.cms.LocaleData
import kotlin.jvm.internal.Lambda

class ScreenHost private constructor(
    val kind: Int,
    val data: Any?,
    val flag: Boolean,
    val onAction: Any?,
    val flags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(data: LocaleData, flag: Boolean, onAction: (Any?) -> Any?, flags: Int) :
        this(2, data, flag, onAction, flags)

    constructor(data: Modifier, onAction: () -> Any?, flag: Boolean, flags: Int) :
        this(0, data, flag, onAction, flags)

    constructor(flag: Boolean, data: y2.h_2, onAction: SelectionManager, flags: Int) :
        this(1, data, flag, onAction, flags)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Every branch ORs bit 0 into the stored flags before calling updateChangedFlags, so
            // stored flags 6 become 7 before that call.
            0 -> kotlin.jvm.internal.k_2.M(
                data as Modifier, onAction as () -> Any?, flag, composer, updateChangedFlags(flags or 1),
            )
            1 -> sb.a.J(flag, data as y2.h_2, onAction as SelectionManager, composer, updateChangedFlags(flags or 1))
            else -> aj.g0_2.y(
                data as LocaleData, flag, onAction as (Any?) -> Any?, composer, updateChangedFlags(flags or 1),
            )
        }
    }
}
