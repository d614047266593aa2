/*
 * Adds one destination to a navigation graph. On each invoke it wraps its sixteen captured
 * dependencies in a kind-0 MainDestinationContent and registers that content under the route
 * main_destination. It only holds and forwards these dependencies and never reads them itself.
 */
package app.nav.destinations

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import app.bootstrap.ActionCallbackAdapter
import app.bootstrap.ActivityCallbackAdapter
import app.bootstrap.DownloadCallbackAdapter
import app.bootstrap.MainActivityEventHandler
import app.bootstrap.PairCallbackAdapter
import kotlinx.coroutines.flow.StateFlow
import monitor.FeatureToggle
import monitor.NetworkMonitor
import user.UserRepository
import viewmodel.MainViewModel
import kotlin.jvm.internal.Lambda

/** Adds the "main_destination" screen to the navigation graph. */
class MainNavGraphBuilder(
    appState: dj.c1_2<*>,
    playbackState: dj.c1_2<*>,
    networkMonitor: NetworkMonitor,
    featureToggle: FeatureToggle,
    userRepository: UserRepository,
    viewModel: MainViewModel,
    bannerState: dj.c1_2<*>,
    scrollState: State<*>,
    titleState: dj.c1_2<*>,
    onNavigate: ActivityCallbackAdapter,
    onSubmitAction: ActivityCallbackAdapter,
    onDismissAction: DownloadCallbackAdapter,
    onBackAction: ActionCallbackAdapter,
    createPasswordHandler: PairCallbackAdapter,
    onCloseAction: MainActivityEventHandler,
    themeState: dj.c1_2<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each field is set from the constructor parameter of the same name, so each argument type
     * must be a subtype of its field type; for example, ActionCallbackAdapter must be a Function0.
     */
    val appState: StateFlow<*> = appState
    val playbackState: StateFlow<*> = playbackState
    val networkMonitor: NetworkMonitor = networkMonitor
    val featureToggle: FeatureToggle = featureToggle
    val userRepository: UserRepository = userRepository
    val viewModel: MainViewModel = viewModel
    val bannerState: StateFlow<*> = bannerState
    val scrollState: State<*> = scrollState
    val titleState: StateFlow<*> = titleState
    val onNavigate: Function1<*, *> = onNavigate
    val onSubmitAction: Function1<*, *> = onSubmitAction
    val onDismissAction: Function1<*, *> = onDismissAction
    val onBackAction: Function0<*> = onBackAction
    val createPasswordHandler: Function2<*, *, *> = createPasswordHandler
    val onCloseAction: Function1<*, *> = onCloseAction
    val themeState: StateFlow<*> = themeState

    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavGraphBuilder
        // A new content object is built on each invoke, all bound to the same dependencies. The
        // argument order must match the first MainDestinationContent constructor, which is the one
        // that sets kind to 0.
        val content = MainDestinationContent(
            appState, playbackState, networkMonitor, featureToggle, userRepository, viewModel, bannerState,
            scrollState, titleState, onNavigate, onSubmitAction, onDismissAction, onBackAction,
            createPasswordHandler, onCloseAction, themeState
        )
        d1.c_2.a_2
        jm.b_2.A(builder, "main_destination", null, null, d1.b_2(-797498372, content, true), 6)
        return Unit
    }
}
