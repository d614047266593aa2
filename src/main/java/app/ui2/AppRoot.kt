package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.bootstrap.StartupRouteCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import main.MainViewModel
import mobile.app.Mobile1001Activity

/**
 * The activity's root content: the root graph (splash, main, init-error) built by
 * AppNavigationLambda, and the start gate that routes on the application status once the splash
 * is done.
 */
@Composable
fun AppRoot(activity: Mobile1001Activity, viewModel: MainViewModel, newIntent: StateFlow<Any?>) {
    val navController = rememberNavController()
    val splashDone = remember { mutableStateOf(false) }
    val intentState = newIntent.collectAsState()
    val status = viewModel.applicationStateFlow.collectAsState()
    NavHost(navController, startDestination = "splash") {
        AppNavigationLambda(activity, intentState, splashDone, viewModel, 7).invoke(this)
    }
    LaunchedEffect(splashDone.value, status.value.status) {
        @Suppress("UNCHECKED_CAST")
        val route = StartupRouteCollector(navController, activity, viewModel::processEvent, splashDone, status, null)
            as suspend (CoroutineScope) -> Any?
        route(this)
    }
}
