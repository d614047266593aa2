/*
 * Builds the continue-button pieces of the login screens as one three-argument lambda whose
 * variant picks the output: a clickable modifier for variant 0, a column of password rule rows
 * plus a continue button for variant 1, and a phone-number continue button otherwise. Each public
 * constructor fixes the variant and stores its state in data and holder, which are cast back
 * inside the branch. invoke routes variants 1 and 2 to drawContent, which switches on variant
 * again.
 */
package app.ui3

import actions.ClickActions
import alignment.Alignments
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app1001.common.domain.model.login.PasswordRegexRule
import buttons.Buttons
import clicks.ClickLambda
import focus.FocusHandle
import helpers.ComposerHelpers
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import layout.ColumnLayout
import app.ui.compose.LayoutScope
import modifiers.ModifierMaterializer
import node.NodeSetters
import app.password.CreatePasswordState
import app.login2.PhoneNumberState
import resources.Strings
import rules.PasswordRules
import tv.app1001.android.R
import utils.CoroutineUtils

/**
 * data and holder are untyped; their expected types are set only by the constructor that chose
 * variant.
 */
class LoginScreenLambda private constructor(
    val variant: Int,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val data: Any?,
    val holder: Any?,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Phone-number button, variant 2.
     */
    constructor(data: PhoneNumberState, enabled: Boolean, holder: FocusHandle, onClick: () -> Unit) : this(
        2, onClick, enabled, data, holder,
    )

    /**
     * Clickable modifier, variant 0; data is the click label and holder the role.
     */
    constructor(enabled: Boolean, data: String, holder: Role?, onClick: () -> Unit) : this(
        0, onClick, enabled, data, holder,
    )

    /**
     * Password column, variant 1; holder is the scope used for the click.
     */
    constructor(data: CreatePasswordState, holder: CoroutineScope, onClick: () -> Unit, enabled: Boolean) : this(
        1, onClick, enabled, data, holder,
    )

    fun drawContent(layoutScope: LayoutScope, composer: Composer, i: Int) {
        when (variant) {
            1 -> {
                // Skipping is tried only when the changed bits under mask 0x51 equal 16 and the
                // composer can skip.
                if ((i and 0x51) == 16) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val arrangement = Arrangement.spacedBy(8.dp)
                val state = data as CreatePasswordState
                val scope = holder as CoroutineScope
                // Column measure policy built from 8 dp spacing and Alignments.contentAlignment.
                val measurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.contentAlignment, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val modifier = ModifierMaterializer.materialize(composer, Modifier.Companion)
                val factory = NodeSetters.factory

                // Emits the column node that holds the rule rows and the continue button.
                if (composer.applier !is Applier<*>) {
                    CoroutineUtils.invalidApplier()
                }
                // On first composition a new node comes from the factory; on recomposition the
                // existing node is reused and updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                CoroutineUtils.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                CoroutineUtils.updateNode(composer, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is rewritten only when inserting or when the remembered value
                // differs.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                CoroutineUtils.updateNode(composer, modifier, NodeSetters.setModifier)

                // The replace group wraps the rows so their count can change between
                // recompositions.
                composer.startReplaceGroup(-186601859)
                val it: Iterator<*> = state.rules.iterator()
                while (it.hasNext()) {
                    // Each rule entry must be a Pair of PasswordRegexRule and Boolean, or the cast
                    // throws.
                    val pair = it.next() as Pair<*, *>
                    val passwordRegexRule = pair.first as PasswordRegexRule
                    val passed = pair.second as Boolean
                    // A row shows its error only when its rule failed and showRuleErrors is set;
                    // passing rows never do.
                    PasswordRules.ruleRow(
                        passed,
                        Strings.format(passwordRegexRule.key, arrayOf<Any?>(), composer),
                        !passed && state.showRuleErrors,
                        Modifier.Companion.fillMaxWidth(),
                        composer,
                        3072,
                        0,
                    )
                }
                composer.endReplaceGroup()

                val companion = Modifier.Companion
                // hasPassword is true once the password has at least one character.
                val hasPassword = state.password.length > 0
                val str = "create_password_continue_button"
                Buttons.primaryButton(
                    companion.fillMaxWidth(), hasPassword, enabled, false, false, 0L, 0L,
                    str, Strings.get(R.string.continueButton, composer, 0), ClickActions.inScope(scope, onClick),
                    composer, 12582918, 120,
                )
                // Closes the node opened above, after the rows and the button were emitted into
                // it.
                composer.endNode()
            }
            else -> {
                var changed = i
                // When the low bits under 0xe are zero, composer.changed on layoutScope decides
                // whether 4 or 2 is added.
                if ((i and 0xe) == 0) {
                    changed = i or (if (composer.changed(layoutScope)) 4 else 2)
                }
                // With i = 16 and an unchanged scope, changed becomes 18, and 18 and 0x5b is 18,
                // so a skipping composer skips; a changed scope gives 20 and no skip.
                if ((changed and 0x5b) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                val text = Strings.get(R.string.continueButton, composer, 0)
                val phoneState = data as PhoneNumberState
                // The button is offered only for a non-empty number with no error.
                val canContinue = phoneState.phoneNumber.fieldValue.text.length > 0 && phoneState.error == null
                val companion = Modifier.Companion

                // The click is wrapped with the focus handle in a ClickLambda rather than passed
                // on directly.
                Buttons.primaryButton(
                    layoutScope.align(companion, Alignments.buttonAlignment).fillMaxWidth(), canContinue, enabled,
                    false, false, 0L, 0L, "phone_number_continue_button", text,
                    ClickLambda(holder as FocusHandle, onClick, 2), composer, 12582912, 120,
                )
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val composer = p2 as Composer
            composer.startReplaceGroup(-756081143)
            val indication = composer.consume(LocalIndication)
            val interactionSource: MutableInteractionSource?
            if (indication is IndicationNodeFactory) {
                composer.startReplaceGroup(617140216)
                composer.endReplaceGroup()
                interactionSource = null
            } else {
                composer.startReplaceGroup(617248189)
                // Composer.Empty means nothing is remembered yet, so a new interaction source is
                // created; otherwise the stored one is reused.
                val remembered = composer.rememberedValue()
                interactionSource = (
                    if (remembered === Composer.Empty) ComposerHelpers.rememberInteractionSource(composer) else remembered
                    ) as MutableInteractionSource?
                composer.endReplaceGroup()
            }
            // data becomes the click label and holder the semantic role.
            val modifier = Modifier.Companion.clickable(
                interactionSource,
                indication,
                enabled,
                data as String?,
                holder as Role?,
                onClick,
            )
            // Closes the outer group before the modifier is returned.
            composer.endReplaceGroup()
            modifier
        }

        // Variants 1 and 2 both call drawContent, which switches on variant again, and then return
        // Unit.
        1 -> {
            drawContent(
                p1 as LayoutScope, p2 as Composer,
                (p3 as Number).toInt(),
            )
            Unit
        }

        else -> {
            drawContent(
                p1 as LayoutScope, p2 as Composer,
                (p3 as Number).toInt(),
            )
            Unit
        }
    }
}
