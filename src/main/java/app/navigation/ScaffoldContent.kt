/*
 * Emits the body of the main scaffold from precomputed values. It shows the navigation host in the
 * padded area, followed by a loading overlay, a premium banner, an optional error layer chosen by
 * the geo status, and two dialogs. Plain fields are fixed at construction, so changing them needs
 * a new instance. The State and MutableState fields are read through value during invoke, so their
 * changes recompose. Several callbacks are wrapped in remember keyed on the callback they call, so
 * a new lambda is built only when that callback changes.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import app.allavel.BcovResult
import app.allavel.ErrorResult
import app.allavel.GeoBlockResult
import app.allavel.NoErrorResult
import app.cast.CastDelegate
import app.compose.ContentState
import app.home.viewmodel.DismissISPDialog
import app.home.viewmodel.StartSubscriptionFlow
import app.nav.destinations.AssetNavigator
import app.ui.compose3.IspSubscriptionDialog
import app.ui.compose3.LoadingOverlay
import app.ui.dialog.IspDialogAction
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.StateFlow
import navigation.MenuItem
import tv.app1001.android.R

class ScaffoldContent(
    private val destination: AssetNavigator,
    private val loadingState: ContentState,
    private val isPremium: Boolean,
    private val isVisible: Boolean,
    private val durationMillis: Long,
    private val geoStatus: BcovResult,
    private val onRetry: (Any?) -> Unit,
    private val onNavigate: (Any?) -> Unit,
    private val tabItem: MenuItem,
    private val tabs: List<MenuItem>,
    private val menuEntries: List<MenuItem>,
    private val castDelegate: CastDelegate,
    private val coroutineScope: (Any?) -> Unit,
    private val showProgress: Boolean,
    private val pendingState: StateFlow<*>,
    private val errorState: StateFlow<*>,
    private val isOffline: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val selectedTab: StateFlow<*>,
    private val route: String,
    private val specialPages: SpecialPagesEntries,
    private val visibilityState: StateFlow<*>,
    private val pageState: State<*>,
    private val dialogState: MutableState<*>,
    private val ispSubscriptionState: MutableState<IspSubscriptionState>,
    private val appContext: Context,
    private val safeModeState: MutableState<SafeModeActivationState>,
) {
    /**
     * Emits its pieces in a fixed order under the same inner padding. How they stack is decided by
     * the layout that calls invoke.
     */
    @Composable
    operator fun invoke(innerPaddingModifier: PaddingValues) {
        // Starts at the route named navigation_destination. The graph comes from AppNavGraph,
        // which receives the tab, menu, cast and state values along with the navigation callbacks.
        NavHost(
            destination.navController,
            "navigation_destination",
            Modifier.padding(innerPaddingModifier),
            builder = AppNavGraph(
                tabItem, tabs, menuEntries, destination, castDelegate, coroutineScope, showProgress,
                pendingState, errorState, isOffline, onSelect, onBack, selectedTab, route, specialPages,
                visibilityState, onNavigate, pageState, dialogState
            )
        )
        // The overlay is active only while loadingState is the Loading case. Every other content
        // state passes false.
        LoadingOverlay(
            innerPaddingModifier,
            loadingState is ContentState.Loading
        )
        // Shown only when both flags are true. For example, premium content that is not visible
        // passes false.
        PremiumBanner(
            innerPadding = innerPaddingModifier,
            isPremium = isPremium && isVisible,
            durationMillis,
        )
        // Only the geo-block and general error results draw an error layer. Any other result,
        // including NoErrorResult, draws nothing here.
        when {
            geoStatus == GeoBlockResult.INSTANCE -> {
                // Both buttons send NoErrorResult to onRetry, so either one clears the error. Each
                // lambda is remembered separately with onRetry as its key.
                val onRetryAction = remember(onRetry) { { onRetry.invoke(NoErrorResult.INSTANCE) } }
                val onNavigateAction = remember(onRetry) { { onRetry.invoke(NoErrorResult.INSTANCE) } }
                ForegroundErrorLayout(
                    R.string.geoblockContentErrorDescription,
                    onRetry = onRetryAction,
                    onNavigate = onNavigateAction
                )
            }

            // Behaves the same as the geo-block case, with different description text.
            geoStatus == ErrorResult.INSTANCE -> {
                // As in the geo-block case, both lambdas report NoErrorResult through onRetry.
                val onRetryAction = remember(onRetry) { { onRetry.invoke(NoErrorResult.INSTANCE) } }
                val onNavigateAction = remember(onRetry) { { onRetry.invoke(NoErrorResult.INSTANCE) } }
                ForegroundErrorLayout(
                    R.string.videoPlayerContentUnavailable,
                    onRetry = onRetryAction,
                    onNavigate = onNavigateAction
                )
            }
        }
        // Reads ispSubscriptionState.value several times, so any change to that state recomposes
        // this dialog. Dismiss and confirm send DismissISPDialog and StartSubscriptionFlow, two
        // different events, through onNavigate.
        IspSubscriptionDialog(
            showIspDialog = ispSubscriptionState.value.showIspDialog,
            ispName = ispSubscriptionState.value.ispName,
            onDismiss = remember(onNavigate) { { onNavigate.invoke(DismissISPDialog.INSTANCE) } },
            onConfirm = remember(onNavigate) { { onNavigate.invoke(StartSubscriptionFlow.INSTANCE) } },
            dismissContent = IspDialogAction(
                destination,
                onNavigate,
                appContext,
                ispSubscriptionState,
                dialogState,
                2
            ),
            ispSubscriptionStatus = ispSubscriptionState.value.isEligibleIspPremium,
            ispSubscriptionPackageCode = ispSubscriptionState.value.ispSubscriptionPackageCode,
        )
        // All three safe-mode actions send Unit through onNavigate, so from here they behave
        // identically.
        SafeModeDialog(
            showDialog = safeModeState.value.showSafeModeDialog,
            onOkClick = remember(onNavigate) { { onNavigate.invoke(Unit) } },
            onCancelClick = remember(onNavigate) { { onNavigate.invoke(Unit) } },
            onDismissRequest = remember(onNavigate) { { onNavigate.invoke(Unit) } },
        )
    }
}
