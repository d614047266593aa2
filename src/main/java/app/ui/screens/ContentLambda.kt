/*
 * Composable wrappers that put one content lambda inside a text style, a content color, a centered
 * fixed-size box or a render helper, chosen by widgetKind. Several kinds wrap a new ContentLambda
 * of another kind, so one call can stack wrappers: kind 1 puts the default content color around
 * kind 0's titleLarge style, kind 3 puts the accent color around kind 2's bodyLarge, and kind 7
 * puts bodyMedium around kind 6's box. Every kind first checks whether the whole group may be
 * skipped.
 */
package app.ui.screens

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import components.ComposeFunctions
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import support.accentContentColor
import support.defaultContentColor
import text.TextStyleFactory
import theme.AppTheme

// widgetKind selects which wrapper is composed around the content.
class ContentLambda(val content: Function2<Composer, Int, Unit>, val widgetKind: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(parent: Composer, id: Int) {
        when (widgetKind) {
            0 -> {
                // When the low two bits of id are 2 and the composer allows skipping, nothing is
                // recomposed and the composer jumps to the end of this group; any other value of
                // those bits composes the branch.
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                ProvideTextStyle(AppTheme.typography(parent).titleLarge, content, parent, 0)
            }
            1 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                ComposeFunctions.provideLocal(
                    LocalContentColor provides defaultContentColor(parent, 6),
                    ComposableLambdas.remember(770166432, ContentLambda(content, 0), parent),
                    parent,
                    56
                )
            }
            2 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                ProvideTextStyle(AppTheme.typography(parent).bodyLarge, content, parent, 0)
            }
            3 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                ComposeFunctions.provideLocal(
                    LocalContentColor provides accentContentColor(parent, 6),
                    ComposableLambdas.remember(2115920639, ContentLambda(content, 2), parent),
                    parent,
                    56
                )
            }
            4 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                // Unlike kinds 1 and 3, the content goes in directly, so only the color is
                // provided and no text style.
                ComposeFunctions.provideLocal(
                    LocalContentColor provides defaultContentColor(parent, 6),
                    content,
                    parent,
                    8
                )
            }
            5 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                // The style comes from TextStyleFactory.create with bodySmall as one of its
                // inputs; the else branch calls it the same way with bodyMedium.
                ProvideTextStyle(
                    TextStyleFactory.create(3, 16744447, 0L, 0L, 0L, 0L, null, AppTheme.typography(parent).bodySmall, null, null, null),
                    content,
                    parent,
                    0
                )
            }
            6 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                // Centered box of the container size holding the content.
                val modifierCompanion = Modifier
                val boxSize = ContainerSize
                val modifier = modifierCompanion.size(boxSize, boxSize)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val currentCompositeKeyHash = parent.compoundKeyHash
                val localMap = parent.currentCompositionLocalMap
                val materializedModifier = materializeModifier(parent, modifier)
                val factory = ComposeUiNode.Constructor

                if (parent.applier !is Applier<*>) {
                    invalidApplier()
                }
                // The first composition creates a new layout node with ComposeUiNode.Constructor,
                // and later passes reuse the node already in the slot table; startReusableNode
                // must be matched by the endNode call below.
                parent.startReusableNode()
                if (parent.inserting) {
                    parent.createNode(factory)
                } else {
                    parent.useNode()
                }

                // Updater applies the measure policy and the composition locals to the node only
                // when the node is new or the value differs from the one set last time.
                Updater<ComposeUiNode>(parent).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(parent).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)

                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is handled by hand in the same way: it is stored and
                // applied when the node is new or the hash has changed since the last pass.
                if (parent.inserting || parent.rememberedValue() != currentCompositeKeyHash) {
                    parent.updateRememberedValue(currentCompositeKeyHash)
                    parent.apply(currentCompositeKeyHash, setCompositeKeyHash)
                }

                Updater<ComposeUiNode>(parent).set(materializedModifier, ComposeUiNode.SetModifier)

                // The content composes between the node's start and end, so any nodes it emits
                // become children of this box and are laid out by the centered measure policy.
                content.invoke(parent, 0)

                parent.endNode()
            }
            7 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                // The centered box from kind 6 gets bodyMedium as its ambient text style.
                ProvideTextStyle(
                    AppTheme.typography(parent).bodyMedium,
                    ComposableLambdas.remember(-1567914264, ContentLambda(content, 6), parent),
                    parent,
                    48
                )
            }
            8 -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                // Hands the content straight to ComposeFunctions.renderContent with no style or
                // color of its own.
                ComposeFunctions.renderContent(content, parent, 0)
            }
            else -> {
                if ((id and 3) == 2 && parent.skipping) {
                    parent.skipToGroupEnd()
                    return
                }
                ProvideTextStyle(
                    TextStyleFactory.create(3, 16744447, 0L, 0L, 0L, 0L, null, AppTheme.typography(parent).bodyMedium, null, null, null),
                    content,
                    parent,
                    0
                )
            }
        }
    }
}
