/*
 * Stores the arguments of one of two composable calls and replays the chosen one with a composer.
 * The plan-selector constructor sets kind 0 and the package-grid constructor sets kind 1. The
 * fields are shared, so for kind 0, items, onAction and packageType hold a modifier, an
 * interaction value and selector colors. invoke casts each field back to the type its own
 * constructor stored, which relies on kind matching the constructor that ran.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.screens

import androidx.compose.runtime.updateChangedFlags
import app.ui.assets.PackageGridKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.interaction.AuthRepository
import app1001.common.domain.model.subscription.PackageType

@Suppress("UNCHECKED_CAST")
class SwitchingContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Set only by the constructors; invoke treats any value other than 0 as the package grid.
     */
    val kind: Int
    val items: Any?
    val enabled: Boolean
    val selected: Boolean
    val onSelect: Function1<Any, Unit>
    val onAction: Any?
    val packageType: Any?
    val changedMask: Int
    /**
     * Forwarded unchanged to both calls, while changedMask gets its lowest bit set and passes
     * through updateChangedFlags.
     */
    val defaults: Int

    constructor(
        items: List<PackageType>,
        enabled: Boolean,
        selected: Boolean,
        onSelect: Function1<Any, Unit>,
        onAction: () -> Unit,
        packageType: PackageType,
        changedMask: Int,
        defaults: Int
    ) {
        kind = 1
        this.items = items
        this.enabled = enabled
        this.selected = selected
        this.onSelect = onSelect
        this.onAction = onAction
        this.packageType = packageType
        this.changedMask = changedMask
        this.defaults = defaults
    }

    /**
     * For kind 0, the modifier goes into items, the interaction value into onAction and the colors
     * into packageType.
     */
    constructor(
        enabled: Boolean,
        onSelect: Function1<Any, Unit>,
        modifier: Modifier,
        selected: Boolean,
        interaction: AuthRepository,
        colors: SelectorColors,
        changedMask: Int,
        defaults: Int
    ) {
        kind = 0
        this.enabled = enabled
        this.onSelect = onSelect
        this.items = modifier
        this.selected = selected
        this.onAction = interaction
        this.packageType = colors
        this.changedMask = changedMask
        this.defaults = defaults
    }

    /**
     * The int argument i is unused; only the captured masks reach the callee.
     */
    override fun invoke(composer: Composer, i: Int) {
        if (kind == 0) {
            PlanSelectorKt.planSelector(
                enabled,
                onSelect,
                items as Modifier,
                selected,
                onAction as AuthRepository,
                packageType as SelectorColors,
                composer,
                updateChangedFlags(changedMask or 1),
                defaults
            )
        } else {
            PackageGridKt.packageGrid(
                items as List<PackageType>,
                enabled,
                selected,
                onSelect,
                onAction as () -> Unit,
                packageType as PackageType,
                composer,
                updateChangedFlags(changedMask or 1),
                defaults
            )
        }
    }
}
