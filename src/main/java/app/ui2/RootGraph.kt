package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.bootstrap.StartupNavOptions
import app.ui.screens.InitErrorContent
import app1001.common.domain.model.cms.ApplicationStatus
import kotlinx.coroutines.flow.StateFlow
import main.MainViewModel
import widgets.SplashContent

/**
 * The app's root graph, in the order AppNavigationLambda's case 7 registers it: "splash", the
 * nested "main" graph whose start is "main_destination", and "init-error?status=" whose
 * applicationStatus argument names the status (ERROR when absent).
 */
fun NavGraphBuilder.rootGraph(
    viewModel: MainViewModel,
    splashDone: MutableState<Boolean>,
    onStatusAction: (ApplicationStatus) -> Unit,
    newIntent: StateFlow<Any?>? = null,
) {
    composable("splash") { SplashContent(splashDone) }
    navigation(startDestination = "main_destination", route = "main") {
        composable("main_destination") { MainDestination(viewModel, newIntent) }
    }
    composable(
        "init-error?status={applicationStatus}",
        arguments = listOf(navArgument("applicationStatus") { type = NavType.StringType; nullable = true }),
    ) { entry ->
        val status = entry.arguments?.getString("applicationStatus") ?: "ERROR"
        // The status details come from StatusUiState (absent); none are shown until it exists.
        InitErrorContent(ApplicationStatus.valueOf(status), onStatusAction, null)
    }
}

/**
 * The root content: the root graph from the splash, and the start gate that routes on the
 * application status once the splash is done ([route]; the activity passes
 * StartupRouteCollector, which also asks for the notification permission and checks for a forced
 * update).
 */
@Composable
fun RootContent(
    viewModel: MainViewModel,
    onStatusAction: (ApplicationStatus) -> Unit = { viewModel.reloadConfiguration() },
    navController: NavHostController = rememberNavController(),
    splashDone: MutableState<Boolean> = remember { mutableStateOf(false) },
    route: suspend (NavHostController, ApplicationStatus) -> Unit = { nav, status -> routeOnStatus(nav, status) },
    newIntent: StateFlow<Any?>? = null,
) {
    val state by viewModel.applicationStateFlow.collectAsState()
    NavHost(navController, startDestination = "splash") {
        rootGraph(viewModel, splashDone, onStatusAction, newIntent)
    }
    LaunchedEffect(splashDone.value, state.status) {
        if (splashDone.value) route(navController, state.status)
    }
}

/**
 * StartupRouteCollector's routing without the activity: NO_OP back to the splash, ACTIVE to the
 * main graph, every other status to the init-error screen over the splash.
 */
fun routeOnStatus(navController: NavHostController, status: ApplicationStatus) {
    when (status) {
        ApplicationStatus.NO_OP -> {
            if (navController.currentBackStackEntry?.destination?.route != "splash" &&
                navController.currentBackStack.value.size > 2
            ) {
                navController.navigate("splash", StartupNavOptions.TO_SPLASH)
            }
        }
        ApplicationStatus.ACTIVE -> {
            navController.popBackStack()
            navController.navigate("main")
        }
        else -> navController.navigate(
            "init-error?status={applicationStatus}".replace("{applicationStatus}", status.name),
            StartupNavOptions.TO_INIT_ERROR,
        )
    }
}
