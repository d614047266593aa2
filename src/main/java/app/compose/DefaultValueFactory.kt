/*
 * Produces default values on demand from a single Function0 class, with the id picking the branch
 * of invoke; the companion holds one shared instance for each id from 0 to 29. Some ids return
 * fixed constants or shared defaults. Others build a fresh object on each call, such as a state
 * holder, a UUID or a material color set. The flag ids are answered through invokeFlag.
 */
package app.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.activity.ActivityDefaults
import app.ui.base.BaseDefaults
import app.ui.base.BaseState
import app.ui.holder.ValueHolder
import app.ui.layout.LayoutState
import app.ui.material.MaterialDefaults
import app.ui.material.MaterialState
import app.ui.material.MaterialTextDefaults
import app.ui.snapshot.deriveValue
import app.ui.text.TextDefaults
import app.ui.theme.ThemeDefaults
import app.ui.unit.IntUnit
import app.ui.unit.LongUnit
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument factories that supply default values; [id] picks which value is produced.
 */
class DefaultValueFactory(val id: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Returns false only for id 16; ids 4, 14, 25 and 27 all give true, 27 through the else
     * branch.
     */
    fun invokeFlag(): Boolean {
        return when (id) {
            4 -> true
            14 -> true
            16 -> false
            25 -> true
            else -> true
        }
    }

    override fun invoke(): Any? {
        // Unit default used by ids 12 and 28: id 12 overwrites it with 0, while id 28 never
        // matches the inner check and so returns IntUnit(48).
        var unitValue = 48
        return when (id) {
            0 -> null
            1 -> {
                // Id 1 returns a new holder whose derived field is already filled from its own
                // source before the caller sees it.
                val holder = ValueHolder(ActivityDefaults.INITIAL)
                holder.derived = deriveValue(holder.source)
                holder
            }
            2 -> BaseDefaults.DEFAULT
            3 -> BaseState()
            4 -> invokeFlag()
            5 -> LayoutState()
            6 -> LongUnit(0L)
            7 -> null
            8 -> TextDefaults.DEFAULT
            9 -> {
                val primary = Color(4284612846L)
                val primaryVariant = Color(4281794739L)
                val secondary = Color(4278442694L)
                val secondaryVariant = Color(4278290310L)
                val white = Color.White
                val error = Color(4289724448L)
                val black = Color.Black
                // Positional material Colors arguments: white background and surface, the error
                // color, white onPrimary, black onSecondary, onBackground and onSurface, white
                // onError, and true for isLight.
                Colors(
                    primary, primaryVariant, secondary, secondaryVariant, white, white, error, white,
                    black, black, black, white, true
                )
            }
            10 -> 1.0f
            // The inner when yields black on both paths, and id 26 returns the same color.
            11 -> when (id) {
                11 -> Color.Black
                else -> Color.Black
            }
            12 -> {
                when (id) {
                    12 -> unitValue = 0
                }
                IntUnit(unitValue)
            }
            13 -> MaterialDefaults.DEFAULT
            14 -> invokeFlag()
            15 -> MaterialState()
            16 -> invokeFlag()
            17 -> null
            // The small and medium shapes get 4 dp rounded corners, while the large shape gets
            // square 0 dp corners.
            18 -> Shapes(RoundedCornerShape(4.dp), RoundedCornerShape(4.dp), RoundedCornerShape(0.dp))
            19 -> MaterialTextDefaults.DEFAULT
            20 -> Typography()
            21 -> when (id) {
                // Returns a new random UUID on each call; id 29 gets the same behaviour through
                // the outer else.
                21 -> UUID.randomUUID()
                else -> UUID.randomUUID()
            }
            // Every call returns this same fixed tag string.
            22 -> "DEFAULT_TEST_TAG"
            23 -> ThemeDefaults.DEFAULT
            24 -> lightColorScheme()
            25 -> invokeFlag()
            26 -> when (id) {
                11 -> Color.Black
                else -> Color.Black
            }
            27 -> invokeFlag()
            28 -> {
                when (id) {
                    12 -> unitValue = 0
                }
                IntUnit(unitValue)
            }
            else -> when (id) {
                21 -> UUID.randomUUID()
                else -> UUID.randomUUID()
            }
        }
    }

    companion object {
        /**
         * Several names share one value: ids 0, 7 and 17 all return null, ids 4, 14, 25 and 27
         * return true, ids 11 and 26 return black, and ids 21 and 29 each return a fresh random
         * UUID.
         */
        @JvmField val NULL_VALUE = DefaultValueFactory(0)
        @JvmField val VALUE_HOLDER = DefaultValueFactory(1)
        @JvmField val BASE_DEFAULTS = DefaultValueFactory(2)
        @JvmField val BASE_STATE = DefaultValueFactory(3)
        @JvmField val TRUE_FLAG = DefaultValueFactory(4)
        @JvmField val LAYOUT_STATE = DefaultValueFactory(5)
        @JvmField val ZERO_LONG_UNIT = DefaultValueFactory(6)
        @JvmField val SECOND_NULL_VALUE = DefaultValueFactory(7)
        @JvmField val TEXT_DEFAULTS = DefaultValueFactory(8)
        @JvmField val LIGHT_COLORS = DefaultValueFactory(9)
        @JvmField val ONE_FLOAT = DefaultValueFactory(10)
        @JvmField val BLACK_COLOR = DefaultValueFactory(11)
        @JvmField val ZERO_INT_UNIT = DefaultValueFactory(12)
        @JvmField val MATERIAL_DEFAULTS = DefaultValueFactory(13)
        @JvmField val SECOND_TRUE_FLAG = DefaultValueFactory(14)
        @JvmField val MATERIAL_STATE = DefaultValueFactory(15)
        @JvmField val FALSE_FLAG = DefaultValueFactory(16)
        @JvmField val THIRD_NULL_VALUE = DefaultValueFactory(17)
        @JvmField val DEFAULT_SHAPES = DefaultValueFactory(18)
        @JvmField val MATERIAL_TEXT_DEFAULTS = DefaultValueFactory(19)
        @JvmField val DEFAULT_TYPOGRAPHY = DefaultValueFactory(20)
        @JvmField val RANDOM_UUID = DefaultValueFactory(21)
        @JvmField val TEST_TAG = DefaultValueFactory(22)
        @JvmField val THEME_DEFAULTS = DefaultValueFactory(23)
        @JvmField val LIGHT_COLOR_SCHEME = DefaultValueFactory(24)
        @JvmField val THIRD_TRUE_FLAG = DefaultValueFactory(25)
        @JvmField val SECOND_BLACK_COLOR = DefaultValueFactory(26)
        @JvmField val FOURTH_TRUE_FLAG = DefaultValueFactory(27)
        @JvmField val INT_UNIT_48 = DefaultValueFactory(28)
        @JvmField val SECOND_RANDOM_UUID = DefaultValueFactory(29)
    }
}
