/*
 * Composable lambda with two paths chosen by rowSize. A specified size emits a node whose modifier
 * uses two parts of rowSize and whose measure policy depends on checked, and places k_2.M inside
 * that node. Otherwise k_2.M is called directly on modifier. Both paths remember a
 * HandleVisibility over onClick.
 */
package app.movie.screens

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class CheckboxRow(
    val rowSize: Long,
    val checked: Boolean,
    val modifier: Modifier,
    val onClick: OffsetProvider,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body when the low two change bits equal 2 and the composer allows skipping;
        // changed = 6 gives 6 and 3 = 2 and skips, while changed = 7 gives 3 and recomposes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val empty = Composer.Empty
            // 9205357640488583168 is the packed value of an unspecified size
            if (rowSize != 9205357640488583168L) {
                // Each branch opens a replace group with its own key, so switching rowSize between
                // specified and unspecified does not reuse the other branch's slots.
                composer.startReplaceGroup(-837727128)
                val arrangement = if (checked) aj.g0_2.b else aj.g0_2.a_2
                val rowModifier = androidx.compose.foundation.layout.d_2.l(
                    modifier, a3.g_2.b(rowSize), a3.g_2.a(rowSize), 0.0f, 0.0f, 12,
                )
                val measurePolicy = a0.c1_2.a(arrangement, eh.i_2.Q, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = jm.b_2.T(composer, rowModifier)
                val factory = f2.f_2.b
                if (composer.applier !is Applier<*>) {
                    sb.a.d1()
                }
                // Node steps run in a fixed order: start the reusable node, create it on insertion
                // or reuse the existing one, set its properties, then call endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                sb.a.K1(composer, measurePolicy, f2.f_2.f)
                sb.a.K1(composer, localMap, f2.f_2.e)
                val setKeyHash = f2.f_2.i
                // The key hash is written only when inserting or when the remembered slot differs
                // from it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    l0.i_2.y(keyHash, composer, keyHash, setKeyHash)
                }
                sb.a.K1(composer, materialized, f2.f_2.c)
                val providerChanged = composer.changedInstance(onClick)
                var visibility = composer.rememberedValue()
                if (providerChanged || visibility === empty) {
                    visibility = HandleVisibility(onClick, 0)
                    composer.updateRememberedValue(visibility)
                }
                kotlin.jvm.internal.k_2.M(Modifier, visibility as () -> Boolean, checked, composer, 6)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Without a size no node is emitted; variant 1 of HandleVisibility is used, and
                // k_2.M gets the caller's modifier with flags 0.
                composer.startReplaceGroup(-836867312)
                val providerChanged = composer.changedInstance(onClick)
                var visibility = composer.rememberedValue()
                if (providerChanged || visibility === empty) {
                    visibility = HandleVisibility(onClick, 1)
                    composer.updateRememberedValue(visibility)
                }
                kotlin.jvm.internal.k_2.M(modifier, visibility as () -> Boolean, checked, composer, 0)
                composer.endReplaceGroup()
            }
        }
    }
}
