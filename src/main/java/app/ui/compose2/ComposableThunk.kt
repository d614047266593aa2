/*
 * A single two-argument lambda type that stands in for many different composable calls. Each
 * constructor stores a kind selector plus up to three values. invoke casts those values to the
 * types that the selected call expects and forwards them with the composer. What firstInt and
 * changedBits mean depends on the kind, so a mismatched kind and payload only fails at invoke
 * time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.player.ui.PlayerViewState
import cards.CardModel
import core.CoreFunctions
import grid.ComposableSlot
import helpers.ComposeHelpersKt
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.k_2
import lazylayout.LayoutItemProvider
import material.MaterialFunctions
import models.ColumnModel
import scope.ScopeFunctions
import sections.SectionItemProvider
import surfaces.SurfaceModel
import targets.ComposableSource
import targets.ComposableTarget
import androidx.compose.ui.Modifier

/**
 * Runs one of several composable calls, chosen by [kind].
 */
class ComposableThunk : Lambda<Any?>, (Any?, Any?) -> Any? {

    val kind: Int
    /**
     * For kinds 0, 1, 2 and 9 this is passed as the call's first argument. For every other kind it
     * is the flag word given to updateChangedFlags.
     */
    val firstInt: Int
    val arg: Any?
    val changedBits: Int
    /**
     * Cast according to kind: an item provider, a slot, a model, a String or a function. It must
     * match the kind given at construction.
     */
    val target: Any?

    constructor(firstInt: Int, target: Any?, arg: Any?, changedBits: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.arg = arg
        this.firstInt = firstInt
        this.changedBits = changedBits
    }

    /**
     * Fixes kind to 9, the Label branch, which reads firstInt, the String label and the action.
     */
    constructor(firstInt: Int, label: String, action: kotlin.jvm.functions.Function0<kotlin.Unit>, changedBits: Int) : super(2) {
        kind = 9
        this.firstInt = firstInt
        target = label
        arg = action
        this.changedBits = changedBits
    }

    /**
     * Fills the same fields as the first constructor, with provider and firstInt in swapped order.
     * The provider must pass the cast of the chosen kind; for example, kind 0 casts it to
     * ItemProvider.
     */
    constructor(provider: LayoutItemProvider, firstInt: Int, arg: Any?, changedBits: Int, kind: Int) : super(2) {
        this.kind = kind
        target = provider
        this.firstInt = firstInt
        this.arg = arg
        this.changedBits = changedBits
    }

    /**
     * Untyped entry through the function type. It unboxes p2 and delegates, but the typed overload
     * never reads its flags parameter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, flags: Int) {
        val selector = kind
        val argument = arg
        val first = firstInt
        val changed = changedBits
        val targetValue = target
        // Any kind outside 0 to 11 reaches the else branch and runs Chip, which casts target to a
        // function.
        when (selector) {
            // Kinds 0 to 2 and 9 pass firstInt as the item index and take their flags from
            // changedBits, with bit 0 set by or 0b1.
            0 -> (targetValue as ItemProvider).Item(first, argument, composer, updateChangedFlags(changed or 0b1))
            1 -> (targetValue as ComposableSlot).Item(first, argument, composer, updateChangedFlags(changed or 0b1))
            2 -> (targetValue as SectionItemProvider).Item(first, argument, composer, updateChangedFlags(changed or 0b1))
            // Kinds 3 to 8, 10, 11 and the default branch use firstInt as the flag word, with bit
            // 0 set, and pass changedBits unconverted as a second word. Example: firstInt 4
            // becomes 5 before updateChangedFlags.
            3 -> k_2.l(targetValue as ComposableTarget, argument as kotlin.jvm.functions.Function0<kotlin.Unit>, composer, updateChangedFlags(first or 0b1), changed)
            4 -> k_2.N(targetValue as ComposableSource, argument as kotlin.jvm.functions.Function0<kotlin.Unit>, composer, updateChangedFlags(first or 0b1), changed)
            5 -> ComposeHelpersKt.Column(targetValue as ColumnModel, argument as kotlin.jvm.functions.Function1<Any?, kotlin.Unit>, composer, updateChangedFlags(first or 0b1), changed)
            6 -> MaterialFunctions.Surface(targetValue as kotlin.jvm.functions.Function0<kotlin.Unit>, argument as SurfaceModel, composer, updateChangedFlags(first or 0b1), changed)
            7 -> CoreFunctions.Card(targetValue as kotlin.jvm.functions.Function0<kotlin.Unit>, argument as CardModel, composer, updateChangedFlags(first or 0b1), changed)
            8 -> CoreFunctions.Text(targetValue as PlayerViewState, argument as Modifier, composer, updateChangedFlags(first or 0b1), changed)
            9 -> ComposeHelpersKt.Label(first, targetValue as String, argument as kotlin.jvm.functions.Function0<kotlin.Unit>, composer, updateChangedFlags(changed or 0b1))
            10 -> ComposeHelpersKt.Icon(targetValue as String, argument as Modifier, composer, updateChangedFlags(first or 0b1), changed)
            11 -> MaterialFunctions.Button(targetValue as kotlin.jvm.functions.Function0<kotlin.Unit>, argument as kotlin.jvm.functions.Function0<kotlin.Unit>, composer, updateChangedFlags(first or 0b1), changed)
            else -> ScopeFunctions.Chip(targetValue as kotlin.jvm.functions.Function0<kotlin.Unit>, argument as Modifier, composer, updateChangedFlags(first or 0b1), changed)
        }
    }
}
