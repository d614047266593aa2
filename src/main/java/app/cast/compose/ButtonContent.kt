/*
 * Supplies the inside of a button as a composable. invoke picks one of three layouts from enabled
 * and selected and emits it under its own replaceable group. The f1_2 argument is never read. The
 * variant-0 branch and the other-variant branch are copies of each other, except for the value
 * taken from z0_2.s(composer) and fed to the spinner call h5_2.a. The combined layout builds a
 * node by hand through the Composer, so its node calls must stay balanced.
 */
package app.cast.compose

import app.ui.compose.f1_2
import aj.Components
import g2.z0_2
import androidx.compose.ui.Modifier
import app.ui.screens.h5_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer

/**
 * Content of the filled (variant 0) and outlined (other variants) buttons.
 * With both flags set it lays out a 24 dp spinner and the label in a row, with only [enabled]
 * the spinner alone, and otherwise only the label.
 */
class ButtonContent(
    val enabled: Boolean,
    val selected: Boolean,
    val label: String,
    val labelColor: Long,
    val icon: Int?,
    val variant: Int,
) : Function3<f1_2, Composer, Int, Unit> {
    /**
     * changed carries change bits from the caller. Only the skip test reads it, and no child
     * receives it, because each child call gets literal flag values instead.
     */
    override fun invoke(rowScope: f1_2, composer: Composer, changed: Int) {
        val verticalAlignment = eh.i_2.Q
        val selected = this.selected
        val enabled = this.enabled
        when (variant) {
            0 -> {
                // Skips only when bit 4 is set, bits 0 and 6 are clear, and the composer reports
                // skipping. For example, changed = 0x10 gives 0x10 & 0x51 = 16 and may skip, while
                // 0x11 gives 17 and always recomposes, since bit 0 marks a forced call.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Branch order matters: enabled && selected must be tested first, or the
                // enabled-only branch would also catch that case and the label would be dropped.
                if (enabled && selected) {
                    // Each branch opens a group with its own key. When enabled or selected flips,
                    // the composer sees a different group and replaces the old content instead of
                    // reusing its slots.
                    composer.startReplaceableGroup(2004125600)
                    val arrangement = a0.o_2.g(8.0f)
                    val label = this.label
                    val labelColor = this.labelColor
                    val icon = this.icon
                    val measurePolicy = a0.c1_2.a(arrangement, verticalAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = jm.b_2.T(composer, Modifier)
                    val factory = f2.f_2.b
                    if (composer.applier !is Applier<*>) {
                        sb.a.d1()
                    }
                    // startReusableNode opens the node. While inserting, the node is created from
                    // factory; otherwise the existing node is reused. The matching endNode comes
                    // after both children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    sb.a.K1(composer, measurePolicy, f2.f_2.f)
                    sb.a.K1(composer, localMap, f2.f_2.e)
                    val setKeyHash = f2.f_2.i
                    // The key-hash call runs only on first insertion or when the value remembered
                    // in this slot differs from compoundKeyHash, so an unchanged hash causes no
                    // write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        l0.i_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    sb.a.K1(composer, materialized, f2.f_2.c)
                    // The 24 size is applied to a modifier built on the bare Modifier, not on any
                    // modifier passed in from outside.
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24.0f)
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composer).e(), 0L, composer, spinnerModifier)
                    // The spinner and the label are both emitted between startReusableNode and
                    // endNode, so they become the node's two children in that order.
                    Components.ButtonLabel(label, null, labelColor, icon, composer, 0, 2)
                    // endNode must close the node before endReplaceableGroup closes the group.
                    // Reversing the two calls would unbalance the composer.
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else if (enabled) {
                    composer.startReplaceableGroup(2004570233)
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24.0f)
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composer).e(), 0L, composer, spinnerModifier)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(2004729604)
                    Components.ButtonLabel(label, null, labelColor, icon, composer, 0, 2)
                    composer.endReplaceableGroup()
                }
            }
            else -> {
                // Same skip test as variant 0. This copy differs only in its group keys and in the
                // value passed to the spinner.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                if (enabled && selected) {
                    composer.startReplaceableGroup(-125029566)
                    val arrangement = a0.o_2.g(8.0f)
                    val label = this.label
                    val labelColor = this.labelColor
                    val icon = this.icon
                    val measurePolicy = a0.c1_2.a(arrangement, verticalAlignment, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = jm.b_2.T(composer, Modifier)
                    val factory = f2.f_2.b
                    if (composer.applier !is Applier<*>) {
                        sb.a.d1()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    sb.a.K1(composer, measurePolicy, f2.f_2.f)
                    sb.a.K1(composer, localMap, f2.f_2.e)
                    val setKeyHash = f2.f_2.i
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        l0.i_2.y(keyHash, composer, keyHash, setKeyHash)
                    }
                    sb.a.K1(composer, materialized, f2.f_2.c)
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24.0f)
                    // Here the spinner gets z0_2.s(composer).c() where variant 0 uses .e(). This
                    // is the only difference between the two copies apart from the group keys.
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composer).c(), 0L, composer, spinnerModifier)
                    Components.ButtonLabel(label, null, labelColor, icon, composer, 0, 2)
                    composer.endNode()
                    composer.endReplaceableGroup()
                } else if (enabled) {
                    composer.startReplaceableGroup(-124588901)
                    val spinnerModifier = androidx.compose.foundation.layout.d_2.n(Modifier, 24.0f)
                    h5_2.a(0.0f, 0, 6, 28, z0_2.s(composer).c(), 0L, composer, spinnerModifier)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-124433374)
                    Components.ButtonLabel(label, null, labelColor, icon, composer, 0, 2)
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
