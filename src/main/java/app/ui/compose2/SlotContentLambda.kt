/*
 * Adapts a three-argument composable content lambda to the four-argument item signature. Kind 0
 * serves lazy lists and any other kind serves grids. The item scope is passed on and the index is
 * dropped. The change flags are completed for the scope before the content is called or skipped.
 * Both branches take the same steps and differ only in the scope type they cast to.
 */
package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import grid.GridItemScope
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent

class SlotContentLambda(
    content: ComposableContent,
    val kind: Int
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Stored as a plain function type so that it can be called with the scope, the composer and
     * the masked flags.
     */
    val content: (Any?, Any?, Any?) -> Any? = content

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var param = (p4 as Number).toInt()
                // Bits 1 and 2 (mask 6) hold the scope's change state. When both are clear, the
                // composer is asked: 0x2 marks it unchanged and 0x4 marks it changed.
                if ((param and 6) == 0) {
                    param = param or (if (!(composer as ComposerImpl).changed(scope)) 0x2 else 0x4)
                }
                // 130 is 0x82. Example: 0x82 or 0x86 skip when the composer is skipping. 0x84,
                // where the scope changed, or 0x83, where bit 0 is set, go on to call content.
                if ((param and 0x83) == 130) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Only bits 1 to 3 (mask 0xE) are kept for the content's flags. Example: 0x86
                // becomes 6.
                content(scope, composer, param and 0xE)
                return Unit
            }
            else -> {
                // Same steps as kind 0, with the scope cast to GridItemScope.
                val scope = p1 as GridItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var param = (p4 as Number).toInt()
                if ((param and 6) == 0) {
                    param = param or (if (!(composer as ComposerImpl).changed(scope)) 0x2 else 0x4)
                }
                if ((param and 0x83) == 130) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                content(scope, composer, param and 0xE)
                return Unit
            }
        }
    }
}
