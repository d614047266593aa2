/*
 * Three-argument lambda whose kind selects its role. Kind 0, set by the two-argument constructor,
 * wraps a Modifier with a remembered BorderDrawer. Kind 1 composes m5.i_2.H and, when enabled, a
 * tagged n0.w3_2.a call followed by a layout call. Other kinds compose m5.i_2.H only for enabled
 * content that is not OSN. The generic invoke routes every kind except 0 to the typed invoke.
 */
package app.movie.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.subscription.PremiumContentType
import kotlin.jvm.internal.Lambda

class PremiumAwareContent(
    val kind: Int,
    val payload: Any?,
    val enabled: Boolean,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    constructor(payload: () -> Any?, enabled: Boolean) : this(0, payload, enabled)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                composer.startReplaceGroup(-196777734)
                // The drawer is re-created when this handle color, onVisible or enabled changes;
                // otherwise the remembered instance is reused.
                val color = composer.consume(LocalSelectionColors).handleColor
                val colorChanged = composer.changed(color)
                val onVisible = payload as () -> Any?
                val anyChanged = colorChanged or composer.changed(onVisible) or composer.changed(enabled)
                var drawer = composer.rememberedValue()
                if (anyChanged || drawer === Composer.Empty) {
                    drawer = BorderDrawer(color, onVisible, enabled)
                    composer.updateRememberedValue(drawer)
                }
                val result = androidx.compose.ui.draw.a.e(modifier, drawer as BorderDrawer)
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                // Kind 1 and the other kinds unpack the arguments as scope, composer and an Int
                // change mask, then delegate to the typed invoke, which branches on kind again.
                invoke(first as a0.f1_2, second as Composer, (third as Number).toInt())
                return Unit
            }
            else -> {
                invoke(first as a0.f1_2, second as Composer, (third as Number).toInt())
                return Unit
            }
        }
    }

    fun invoke(scope: a0.f1_2, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                // Skips when the masked change bits equal 16 and the composer is skipping; changed
                // = 16 gives 16 and 0x51 = 16 and skips, while changed = 17 gives 17 and
                // recomposes.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                m5.i_2.H(Modifier, false, composer, 6, 2)
                // When enabled is false only m5.i_2.H is composed; payload must be a () -> Any?
                // here because it is passed as the first argument.
                if (enabled) {
                    n0.w3_2.a(
                        payload as () -> Any?,
                        kotlin.jvm.internal.k_2.K1(
                            androidx.compose.foundation.layout.d_2.n(Modifier, 32),
                            "modular_screen_search_icon_button",
                        ),
                        false,
                        null,
                        cl.a.b,
                        composer,
                        24576,
                        12,
                    )
                    androidx.compose.foundation.layout.a.f(
                        androidx.compose.foundation.layout.d_2.r(Modifier, 10),
                        composer,
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // For this kind payload must be a PremiumContentType; nothing is composed when
                // enabled is false or isOsn() returns true.
                if (enabled && !(payload as PremiumContentType).isOsn()) {
                    m5.i_2.H(androidx.compose.foundation.layout.d_2.u(Modifier, null, 3), false, composer, 6, 2)
                }
            }
        }
    }
}
