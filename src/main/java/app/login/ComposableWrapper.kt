/*
 * Lets one class stand in for five different composable calls. It stores seven untyped slots and
 * an integer kind. When invoke runs, it switches on kind, casts each slot back to the type that
 * branch's callee expects, and makes that single call. Kinds 0 to 3 each name a branch. Every
 * other kind, including the 4 set by the first secondary constructor, falls into the
 * ContainerSection branch.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.cms.ContainerSection
import app.flow.IspSubscriptionScreen
import app.home.cms.ContainerListViewModel
import app.subscription.ui.SubscriptionViewModel
import app.ui.compose3.ContentCard
import app.ui.compose3.SlotLayout
import app1001.common.domain.model.Image
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.IspSubscriptionState
import app.login2.PhoneNumberViewModel

/**
 * The meaning of each slot depends on kind. The runtime values must match the casts in that kind's
 * branch, or invoke throws ClassCastException.
 */
class ComposableWrapper(
    private val subject: Any?,
    private val target: Any?,
    private val primaryHandler: Any?,
    private val secondaryHandler: Any?,
    private val tertiaryHandler: Any?,
    private val action: Any?,
    private val callback: Any?,
    private val kind: Int
) {
    /**
     * Fixes kind to 4, which no branch names, so invoke reaches the else branch. Each parameter is
     * stored in the slot of the same name, and ContainerSection receives the values in the order
     * they were given here.
     */
    constructor(
        subject: ContainerListViewModel,
        primaryHandler: (Any?) -> Unit,
        secondaryHandler: (Any?) -> Unit,
        tertiaryHandler: () -> Unit,
        target: (Any?) -> Unit,
        callback: String,
        action: () -> Unit
    ) : this(subject, target, primaryHandler, secondaryHandler, tertiaryHandler, action, callback, 4)

    /**
     * Fixes kind to 3. The parameters reach IspSubscriptionScreen in exactly the order they are
     * listed here, because each one is stored in the slot of the same name.
     */
    constructor(
        tertiaryHandler: () -> Unit,
        action: () -> Unit,
        callback: () -> Unit,
        subject: () -> Unit,
        target: IspSubscriptionState,
        primaryHandler: () -> Unit,
        secondaryHandler: SubscriptionViewModel
    ) : this(subject, target, primaryHandler, secondaryHandler, tertiaryHandler, action, callback, 3)

    @Composable
    operator fun invoke() {
        when {
            // No secondary constructor sets kind 0, 1 or 2, so these branches are reached only
            // through the primary constructor.
            kind == 0 -> PasswordScreens.showPasswordPrompt(
                subject as Page,
                target as PhoneNumberViewModel,
                primaryHandler as (Any?) -> Unit,
                secondaryHandler as (Any?) -> Unit,
                tertiaryHandler as () -> Unit,
                action as () -> Unit,
                callback as () -> Unit,
            )

            // Every slot after the modifier must hold a composable lambda.
            kind == 1 -> SlotLayout(
                subject as Modifier,
                target as @Composable () -> Unit,
                primaryHandler as @Composable () -> Unit,
                secondaryHandler as @Composable () -> Unit,
                tertiaryHandler as @Composable () -> Unit,
                action as @Composable () -> Unit,
                callback as @Composable () -> Unit
            )

            // Only callback is cast to a nullable type here, so it alone may be null. A null in
            // any other slot fails its cast.
            kind == 2 -> ContentCard(
                subject as Modifier,
                target as String,
                primaryHandler as Image,
                secondaryHandler as String,
                tertiaryHandler as String,
                action as Image,
                callback as Float?
            )

            kind == 3 -> IspSubscriptionScreen(
                tertiaryHandler as () -> Unit,
                action as () -> Unit,
                callback as () -> Unit,
                subject as () -> Unit,
                target as IspSubscriptionState,
                primaryHandler as () -> Unit,
                secondaryHandler as SubscriptionViewModel
            )

            else -> ContainerSection(
                subject as ContainerListViewModel,
                primaryHandler as (Any?) -> Unit,
                secondaryHandler as (Any?) -> Unit,
                tertiaryHandler as () -> Unit,
                target as (Any?) -> Unit,
                callback as String,
                action as () -> Unit
            )
        }
    }
}
