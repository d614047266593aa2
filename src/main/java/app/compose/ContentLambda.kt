/*
 * Adapts a stored content value into a call to one of four composables, chosen by classId, when
 * the object is invoked as a two-argument function with a Composer and an int. The generic invoke
 * casts its arguments and delegates to the typed overload, which casts content to the type the
 * chosen composable needs.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.common.ActionRow
import app.ui.common.updateChangedFlags
import app.ui.components.Container
import app.ui.components.SearchBar
import app.ui.layout.LayoutScope
import app.ui.widgets.Label
import kotlin.jvm.internal.Lambda

/**
 * Two-argument composable call shared by several call sites; [classId] picks the target.
 */
class ContentLambda(
    val content: Any?,
    val isPrimary: Boolean,
    val changed: Int,
    val defaults: Int,
    val classId: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Selects classId 2, which calls Label.
     */
    constructor(text: String, changed: Int, defaults: Int, isPrimary: Boolean) :
        this(text, isPrimary, changed, defaults, 2)

    /**
     * Selects classId 0, which calls ActionRow; ids 1 and 3 are reachable only through the primary
     * constructor.
     */
    constructor(isPrimary: Boolean, action: Function0<*>, changed: Int, defaults: Int) :
        this(action, isPrimary, changed, defaults, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> ActionRow(isPrimary, content as Function0<*>, composer, changed or 1, defaults)
            1 -> SearchBar(content as LayoutScope, isPrimary, composer, updateChangedFlags(changed or 1), defaults)
            2 -> Label(content as String, changed, isPrimary, composer, updateChangedFlags(defaults or 1))
            else -> Container(content as Modifier, isPrimary, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
