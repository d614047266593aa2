/*
 * Routes one-argument calls to one of three behaviours by kind: placing a scrolled child with an
 * axis offset, pruning a recompose scope's stale tracked reads, or adding track rows to a lazy
 * list. target, key and extra hold different objects per kind and are cast only inside the chosen
 * branch, so a mismatched pairing fails when invoked, not when built.
 */
package app.ui3

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.ScrollingLayoutNode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import app.player.tracks.TrackListItem
import app.transition.ListForEachAction
import utils.CoroutineUtils

/**
 * kind 0 runs invoke_1, kind 1 runs invoke_2, and any other value runs invoke_3; key is a scroll
 * limit, a token or an item key accordingly.
 */
class ListItemsLambda(
    val target: Any?,
    val key: Int,
    val extra: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a kind-3 instance with the list as target and itemAction as extra.
     */
    constructor(key: Int, list: List<*>, itemAction: (Any?) -> Any?) : this(list, key, itemAction, 3)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> invoke_1(o, key, target, extra)
            1 -> invoke_2(o, key, target, extra)
            else -> invoke_3(o, key, target, extra)
        }
        return Unit
    }

    private fun invoke_1(o: Any?, key: Int, target: Any?, extra: Any?) {
        val node = target as ScrollingLayoutNode
        val scope = o as Placeable.PlacementScope
        val scrollState = node.scrollerState
        val value = scrollState.value
        // key is the upper bound given to coerceIn, so it limits the scroll value used below.
        val scroll = CoroutineUtils.coerceIn(value, 0, key)
        // With key 300 and scroll 100, a reversed node places the child at -200 and a normal one
        // at -100.
        val offset = if (node.isReversed) {
            scroll - key
        } else {
            -scroll
        }
        val isVertical = node.isVertical
        val xOffset = if (isVertical) 0 else offset
        val yOffset = if (!isVertical) 0 else offset
        val place = PlacementLambda(extra as Placeable, xOffset, yOffset, 0)
        // The flag is raised only for this placement and lowered right after it.
        scope.motionFrameOfReferencePlacement = true
        place.invoke(scope)
        scope.motionFrameOfReferencePlacement = false
    }

    private fun invoke_2(o: Any?, key: Int, target: Any?, extra: Any?) {
        val composition = o as Composition
        val scope = target as RecomposeScopeImpl
        // Pruning runs only when the scope's current token equals key and extra equals its tracked
        // instances; otherwise the call does nothing.
        if (((scope.currentToken == key)) && ((extra as MutableObjectIntMap<*> == ((scope).trackedInstances)))) {
            if ((composition is CompositionImpl)) {
                val instances = extra
                val metadata = instances.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walks the map's slot groups and drops every instance tracked under another token.
                    while (true) {
                        var slot = metadata[i]
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for groups before lastIndex and 7 at it: there i -
                            // lastIndex is 0, its inverse is -1, and the shift gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0..<count) {
                                // Each metadata long packs eight one-byte slots; only bytes below
                                // 128 are read as live entries, at index i*8 + j.
                                if ((slot and 255) < 128) {
                                    val index = (i shl 3) + j
                                    val instance = instances.keys[index]
                                    // Entries stored under another token are stale; with key 5, an
                                    // instance stored under 4 is dropped.
                                    val shouldRemove = instances.values[index] != key
                                    if (shouldRemove) {
                                        val observations = composition.observations
                                        observations.remove(instance, scope)
                                        // A derived state loses its derived-state scope only when
                                        // no other observation of it remains.
                                        if ((instance is DerivedState<*>)) {
                                            val observed = composition.observations.contains(instance)
                                            if (!observed) {
                                                composition.derivedStates.removeScope(instance)
                                            }
                                            val dependencies = scope.trackedDependencies
                                            if (dependencies != null) {
                                                dependencies.remove(instance)
                                            }
                                        }
                                    }
                                    if (shouldRemove) {
                                        instances.removeValueAt(index)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // A short group occurs only at lastIndex, so finishing it ends the
                            // walk.
                            if (count != 8) {
                                return
                            }
                        }
                        if (i == lastIndex) {
                            return
                        }
                        i++
                    }
                }
            }
        }
    }

    private fun invoke_3(o: Any?, key: Int, target: Any?, extra: Any?) {
        val scope = o as LazyListScope
        val padding = PaddingValues(0.dp, 8.dp, 0.dp, 8.dp)
        val list = target as List<*>
        // An empty list adds nothing to the lazy list.
        if (list.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val itemAction = extra as (Any?) -> Any?
            val size = list.size
            val forEachAction = ListForEachAction(list, 9)
            val trackListItem =
                TrackListItem(list, padding, itemAction, key)
            val itemContent =
                composableLambdaInstance(-1091073711, true, trackListItem)
            // Passes null as the key function, so items are keyed by position, and forEachAction
            // as the content-type function.
            scope.items(size, null, forEachAction, itemContent)
        }
    }
}
