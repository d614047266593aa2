/*
 * Wraps a deferred composable call as a function of a Composer and an Int. A constructor stores
 * the call's arguments in untyped fields, and invoke later casts them back and forwards them along
 * with the supplied composer. The kind field decides which call is made, so the same field holds
 * values of different types depending on kind. The first constructor serves the item column and
 * item row calls and takes kind from its last parameter; the second always targets i0. A stored
 * value whose type does not fit the chosen branch fails at the cast in invoke, not at
 * construction.
 */
package app.ui.compose2

import a3.k_2
import ag.i0
import aj.d2
import app.subscription.ui.SubscriptionSheetState
import app.ui.compose.ColumnArrangement
import app.ui.compose.FetchActiveSubscriptionContinuation
import app.ui.compose.RowArrangement
import app.ui.compose3.ScrollBehavior
import app.ui.lists.TypeInfoFactory
import app1001.common.domain.model.subscription.PackageType
import androidx.compose.ui.Modifier
import h1.a
import h1.b_2
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

internal class ComposeCallLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * 0 calls ItemColumn, 1 calls ItemRow, and any other value calls i0.
     */
    @JvmField
    public final val kind: Int
    /**
     * Holds a Modifier for kinds 0 and 1, and a SubscriptionSheetState for the i0 branch.
     */
    @JvmField
    public final val `$tmp`: Any?
    @JvmField
    public final val `$a_id10WordMnemonicStyle`: Any?
    @JvmField
    public final val `$lambda`: Any?
    @JvmField
    public final val `$flagHidden`: Boolean
    /**
     * Holds a ColumnArrangement for kind 0, a RowArrangement for kind 1, and a () -> Unit callback
     * otherwise.
     */
    @JvmField
    public final val `$noPrefixMnemonic`: Any?
    @JvmField
    public final val `$profilePicSelectedToEdit`: Any?
    @JvmField
    public final val `$isIspSearchUiEnabled`: Any?
    @JvmField
    public final val `$changed`: Boolean
    /**
     * Holds a one-argument callback for kinds 0 and 1, and a PackageType for the i0 branch.
     */
    @JvmField
    public final val `$changed1`: Any?
    @JvmField
    public final val `$a_netAppWithPro`: Int
    /**
     * Forwarded unchanged as the last argument in every branch, unlike $a_netAppWithPro.
     */
    @JvmField
    public final val `$installedApps`: Int

    /**
     * a_amount and a_distance are untyped so that one constructor can hold either column or row
     * arrangement arguments; the matching kind must be passed as the last parameter.
     */
    public constructor(
        topBar: Modifier,
        a_addressProvablyUnspendable: IspDialogStateKt,
        a_onSetNameForIndexResult: FetchActiveSubscriptionContinuation,
        `a_prime$iv`: Boolean,
        a_amount: Any?,
        a_distance: Any?,
        a_getAnchoredPosition: ScrollBehavior,
        a_prime: Boolean,
        a_a_infuraUrlFlow: Function1<*, *>,
        a_safeGetQrCodeInstance: Int,
        safeTerminateServiceConnections: Int,
        `$i$f$ComposableLambda`: Int
    ) : super(2) {
        this.kind = `$i$f$ComposableLambda`
        this.`$tmp` = topBar
        this.`$a_id10WordMnemonicStyle` = a_addressProvablyUnspendable
        this.`$lambda` = a_onSetNameForIndexResult
        this.`$flagHidden` = `a_prime$iv`
        this.`$noPrefixMnemonic` = a_amount
        this.`$profilePicSelectedToEdit` = a_distance
        this.`$isIspSearchUiEnabled` = a_getAnchoredPosition
        this.`$changed` = a_prime
        this.`$changed1` = a_a_infuraUrlFlow
        this.`$a_netAppWithPro` = a_safeGetQrCodeInstance
        this.`$installedApps` = safeTerminateServiceConnections
    }

    /**
     * Fixes kind at 2, so invoke always takes the else branch and calls i0.
     */
    public constructor(
        `$i$f$ComposableLambda`: Boolean,
        safeGetQrCodeInstance: SubscriptionSheetState,
        safeTerminateServiceConnections: Boolean,
        `$fetchJob`: k_2,
        id10sign: () -> Unit,
        proceedWithRequest: () -> Unit,
        doDnsRequestWithResolver: () -> Unit,
        generate2LetterMixedCaseSignature: () -> Unit,
        buildWhereClause: PackageType,
        unusedA: Int,
        flags: Int
    ) : super(2) {
        this.kind = 2
        this.`$flagHidden` = `$i$f$ComposableLambda`
        this.`$tmp` = safeGetQrCodeInstance
        this.`$changed` = safeTerminateServiceConnections
        this.`$a_id10WordMnemonicStyle` = `$fetchJob`
        this.`$lambda` = id10sign
        this.`$noPrefixMnemonic` = proceedWithRequest
        this.`$profilePicSelectedToEdit` = doDnsRequestWithResolver
        this.`$isIspSearchUiEnabled` = generate2LetterMixedCaseSignature
        this.`$changed1` = buildWhereClause
        this.`$a_netAppWithPro` = unusedA
        this.`$installedApps` = flags
    }

    /**
     * The Int parameter i is never read; only the caller's composer reaches the wrapped call.
     */
    public override fun invoke(composer: Composer, i: Int) {
        // kind selects which of the stored calls this lambda performs
        when (this.kind) {
            0 -> {
                // The stored $a_netAppWithPro gets its lowest bit set before it goes through d2;
                // for example, 6 becomes 7, and a value that is already odd stays the same.
                TypeInfoFactory.ItemColumn(
                    this.`$tmp` as Modifier,
                    this.`$a_id10WordMnemonicStyle` as IspDialogStateKt,
                    this.`$lambda` as FetchActiveSubscriptionContinuation,
                    this.`$flagHidden`,
                    this.`$noPrefixMnemonic` as ColumnArrangement,
                    this.`$profilePicSelectedToEdit` as a,
                    this.`$isIspSearchUiEnabled` as ScrollBehavior,
                    this.`$changed`,
                    this.`$changed1` as (Any?) -> Unit,
                    composer,
                    d2(this.`$a_netAppWithPro` or 1),
                    this.`$installedApps`
                )
            }

            1 -> {
                TypeInfoFactory.ItemRow(
                    this.`$tmp` as Modifier,
                    this.`$a_id10WordMnemonicStyle` as IspDialogStateKt,
                    this.`$lambda` as FetchActiveSubscriptionContinuation,
                    this.`$flagHidden`,
                    this.`$noPrefixMnemonic` as RowArrangement,
                    this.`$profilePicSelectedToEdit` as b_2,
                    this.`$isIspSearchUiEnabled` as ScrollBehavior,
                    this.`$changed`,
                    this.`$changed1` as (Any?) -> Unit,
                    composer,
                    d2(this.`$a_netAppWithPro` or 1),
                    this.`$installedApps`
                )
            }

            else -> {
                // $flagHidden comes first and $tmp second here, which is the reverse of the order
                // the column and row calls use for these two fields.
                i0(
                    this.`$flagHidden`,
                    this.`$tmp` as SubscriptionSheetState,
                    this.`$changed`,
                    this.`$a_id10WordMnemonicStyle` as k_2,
                    this.`$lambda` as () -> Unit,
                    this.`$noPrefixMnemonic` as () -> Unit,
                    this.`$profilePicSelectedToEdit` as () -> Unit,
                    this.`$isIspSearchUiEnabled` as () -> Unit,
                    this.`$changed1` as PackageType,
                    composer,
                    d2(this.`$a_netAppWithPro` or 1),
                    this.`$installedApps`
                )
            }
        }
    }
}
