/*
 * Works as a restart lambda that calls g0_2.e again for kinds 0 and 1, and e_2.t0 for any other
 * kind. Each call passes the stored target, the enabled flag, and the changed flags with the
 * lowest bit set to force recomposition. The first constructor fixes kind at 2 with a q0_2 target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast2

import androidx.compose.runtime.updateChangedFlags
import ag.e_2
import aj.g0_2
import app.movie.screens.q0_2
import androidx.compose.runtime.Composer

// Restart lambda shared by three composables; kind selects which one is recomposed.
class RouteButtonContent : (Composer, Int) -> Unit {
    val kind: Int
    val target: Any
    val enabled: Boolean
    val changed: Int

    constructor(content: q0_2, enabled: Boolean, changed: Int) {
        kind = 2
        target = content
        this.enabled = enabled
        this.changed = changed
    }

    /**
     * Kind must be 0 or 1 here, because any other kind makes invoke cast the stored action to
     * q0_2.
     */
    constructor(enabled: Boolean, action: () -> Unit, changed: Int, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        target = action
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> g0_2.e(enabled, target as () -> Unit, composer, updateChangedFlags(changed or 1))
            1 -> g0_2.e(enabled, target as () -> Unit, composer, updateChangedFlags(changed or 1))
            else -> e_2.t0(target as q0_2, enabled, composer, updateChangedFlags(changed or 1))
        }
    }
}
