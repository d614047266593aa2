/*
 * Wraps one of two navigation steps as a no-argument function, and each step reports a view action
 * through the callback.
 */
package app.navigation

import app.home.viewmodel.LogSearchStartedEvent
import app.home.viewmodel.OnLogoutSuccess
import app.home.viewmodel.ViewAction
import app.nav.destinations.AssetNavigator

/**
 * The private variant is chosen by which public constructor is called, and the two constructors
 * differ only in argument order.
 */
class CloseSearchAction private constructor(
    private val variant: Int,
    private val viewModel: AssetNavigator,
    private val callback: (ViewAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            // Variant 0 reports logout success before popping the back stack.
            0 -> {
                callback.invoke(OnLogoutSuccess.INSTANCE)
                viewModel.pop()
            }
            else -> {
                // Variant 1 pushes the search route first, then logs that search started.
                viewModel.push("search", false)
                callback.invoke(LogSearchStartedEvent.INSTANCE)
            }
        }
    }

    constructor(
        callback: (ViewAction) -> Unit,
        viewModel: AssetNavigator,
    ) : this(0, viewModel, callback)

    constructor(
        viewModel: AssetNavigator,
        callback: (ViewAction) -> Unit
    ) : this(1, viewModel, callback)
}
