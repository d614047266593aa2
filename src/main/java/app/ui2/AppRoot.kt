package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.rememberNavController
import app.bootstrap.ActivityCallbackAdapter
import app.bootstrap.StartupRouteCollector
import app.stringres.StringResourceUtils
import app.systemui.AppTheme
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import main.MainViewModel
import mobile.app.Mobile1001Activity

/**
 * The activity's root content: the root graph (splash, main, init-error; see [rootGraph], the
 * Kotlin form of AppNavigationLambda's case 7), with the init-error action and the start gate
 * (StartupRouteCollector) bound to the activity, in the app's theme (AppThemeKt.AppTheme). [newIntent] (the activity's new intents) reaches
 * the main destination, which opens each intent's deep link (MainNavGraphBuilder's intent state).
 * The CMS dictionary (the graph's StringResourceConfig, which MainViewModel fills before it publishes
 * each configuration) is StringResourceUtils.composeMap below the root, so the screens' strings read
 * through StringResourceUtils show the dictionary's entries over the packaged ones.
 */
@Composable
fun AppRoot(activity: Mobile1001Activity, viewModel: MainViewModel, newIntent: StateFlow<Any?>) {
    val navController = rememberNavController()
    val splashDone = remember { mutableStateOf(false) }
    val status = viewModel.applicationStateFlow.collectAsState()
    val texts = activity.stringResourceProvider
    viewModel.uiState.collectAsState().value
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider(StringResourceUtils.composeMap provides texts.resourceMap as Map<String, String>) { AppTheme { RootContent(
        viewModel,
        onStatusAction = { ActivityCallbackAdapter(activity, 1).invoke(it) },
        navController = navController,
        splashDone = splashDone,
        newIntent = newIntent,
        route = { nav, _ ->
            @Suppress("UNCHECKED_CAST")
            val collector = StartupRouteCollector(nav, activity, viewModel::processEvent, splashDone, status, null)
                as suspend (kotlinx.coroutines.CoroutineScope) -> Any?
            coroutineScope { collector(this) }
        },
    ) } }
}
