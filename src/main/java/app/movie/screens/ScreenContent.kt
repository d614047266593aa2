/*
 * Three-argument lambda with four kinds. Kind 0 returns a Modifier that content builds from an
 * animated position. Kinds 1 and 2 show the movie details screen and pass "Movie Details" and
 * "page" to k_2.P. The default kind 3 shows the search screen. For kind 0 the remembered slots are
 * read in a fixed order (derived state, animatable, effect, position), and each one is built from
 * the one before.
 */
package app.movie.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ScreenContent(
    val onBack: () -> Any?,
    val content: (Any?) -> Any?,
    val kind: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * The two-argument form uses kind 3, which reaches the else branches and shows the search
     * screen.
     */
    constructor(onBack: () -> Any?, content: (Any?) -> Any?) : this(onBack, content, 3)

    fun renderScreen(entry: k5.l_2, composer: Composer) {
        when (kind) {
            1 -> {
                aj.g0_2.z(null, onBack, content, composer, 0, 1)
                kotlin.jvm.internal.k_2.P("Movie Details", "page", composer, 54)
            }
            2 -> {
                aj.g0_2.z(null, onBack, content, composer, 0, 1)
                kotlin.jvm.internal.k_2.P("Movie Details", "page", composer, 54)
            }
            else -> {
                // pl.i_2.c takes content before onBack, the reverse of the argument order used for
                // aj.g0_2.z.
                pl.i_2.c(null, content, onBack, composer, 0, 1)
                kotlin.jvm.internal.k_2.P("Search", "search", composer, 54)
            }
        }
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as Composer
                composer.startReplaceGroup(759876635)
                var derived = composer.rememberedValue()
                val empty = Composer.Empty
                // The derived state is created only while the slot is empty, so it keeps the
                // result built from the first onBack.
                if (derived === empty) {
                    derived = ym.f_2.D0(onBack)
                    composer.updateRememberedValue(derived)
                }
                val targetState = derived as State<*>
                var animatableValue = composer.rememberedValue()
                // The animatable is also created once; it starts at the offset read from the
                // state's current value.
                if (animatableValue === empty) {
                    val initial = (targetState.value as n1.c_2).a_2
                    animatableValue = u.e_2(
                        n1.c_2(initial),
                        OffsetVectorConverter,
                        n1.c_2(OffsetVisibilityThreshold),
                    )
                    composer.updateRememberedValue(animatableValue)
                }
                val animatable = animatableValue as u.e_2
                val animatableChanged = composer.changedInstance(animatable)
                var effect = composer.rememberedValue()
                // FlowCollectBlock is rebuilt when animatable is a different instance, then handed
                // to ag.e_2.H with Unit as its first argument.
                if (animatableChanged || effect === empty) {
                    effect = FlowCollectBlock(targetState, animatable)
                    composer.updateRememberedValue(effect)
                }
                ag.e_2.H(Unit, effect as FlowCollectBlock, composer)
                val animationState = animatable.c
                val stateChanged = composer.changed(animationState)
                var position = composer.rememberedValue()
                // position wraps animatable.c and is rebuilt whenever that object changes; content
                // then turns it into the returned Modifier.
                if (stateChanged || position === empty) {
                    position = b0.p_2(animationState, 4)
                    composer.updateRememberedValue(position)
                }
                val result = content(position as () -> Any?) as Modifier
                composer.endReplaceGroup()
                return result
            }
            1 -> {
                renderScreen(first as k5.l_2, second as Composer)
                return Unit
            }
            2 -> {
                renderScreen(first as k5.l_2, second as Composer)
                return Unit
            }
            else -> {
                renderScreen(first as k5.l_2, second as Composer)
                return Unit
            }
        }
    }
}
