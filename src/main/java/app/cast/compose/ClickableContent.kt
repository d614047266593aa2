/*
 * Holds the arguments for either of two Components button calls and replays the chosen one when
 * invoked with a Composer. Each public constructor fixes mode and accepts the icon types its
 * target button needs. The private primary constructor stores both icons as Any?, so invoke casts
 * them back. Because only these two constructors can reach the primary one, mode always matches
 * the icon types it was built with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cast.compose

import androidx.compose.runtime.updateChangedFlags
import aj.Components
import androidx.compose.ui.Modifier
import app.ui.screens.i1_2
import app.ui3.y_2
import androidx.compose.runtime.Composer

/** Restart lambda shared by two buttons; [mode] 0 restarts the bordered button, other modes the outlined one. */
class ClickableContent private constructor(
    val mode: Int,
    val text: String,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val badgeCount: Int?,
    val enabled: Boolean,
    val loading: Boolean,
    val checked: Boolean,
    val icon: Any?,
    val endIcon: Any?,
    val contentPadding: Long,
    val onClickLabel: String?,
    val flags: Int,
    val modifierIndex: Int,
    val loadingIndex: Int,
) : (Composer, Int) -> Unit {

    /**
     * Sets mode 0. icon and endIcon arrive as i1_2? and y_2?, the types that the BorderedButton
     * branch casts them to.
     */
    constructor(
        text: String,
        modifier: Modifier,
        enabled: Boolean,
        loading: Boolean,
        checked: Boolean,
        badgeCount: Int?,
        icon: i1_2?,
        endIcon: y_2?,
        contentPadding: Long,
        onClick: () -> Unit,
        onClickLabel: String?,
        flags: Int,
        modifierIndex: Int,
        loadingIndex: Int,
    ) : this(
        0, text, onClick, modifier, badgeCount, enabled, loading, checked, icon, endIcon, contentPadding,
        onClickLabel, flags, modifierIndex, loadingIndex
    )

    /**
     * Sets mode 1 with o1.v_2? icons. Its parameter order differs from the other constructor, with
     * onClick in second place.
     */
    constructor(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        badgeCount: Int?,
        enabled: Boolean,
        loading: Boolean,
        checked: Boolean,
        icon: o1.v_2?,
        endIcon: o1.v_2?,
        contentPadding: Long,
        onClickLabel: String?,
        flags: Int,
        modifierIndex: Int,
        loadingIndex: Int,
    ) : this(
        1, text, onClick, modifier, badgeCount, enabled, loading, checked, icon, endIcon, contentPadding,
        onClickLabel, flags, modifierIndex, loadingIndex
    )

    override fun invoke(composer: Composer, changed: Int) {
        // A null icon passes either cast. Non-null icons are cast to the types that the matching
        // constructor accepted.
        if (mode == 0) {
            Components.BorderedButton(
                text, modifier, enabled, loading, checked, badgeCount, icon as i1_2?, endIcon as y_2?,
                contentPadding, onClick, onClickLabel, composer, updateChangedFlags(flags or 1),
                updateChangedFlags(modifierIndex), loadingIndex
            )
        } else {
            Components.OutlinedColorButton(
                text, onClick, modifier, badgeCount, enabled, loading, checked, icon as o1.v_2?,
                endIcon as o1.v_2?, contentPadding, onClickLabel, composer,
                updateChangedFlags(flags or 1), updateChangedFlags(modifierIndex),
                loadingIndex
            )
        }
    }
}
