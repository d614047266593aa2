/*
 * Routes the app once the start gate opens. Each run checks the ready flag, tags crash reports
 * with the current ApplicationStatus, navigates according to that status, and then asks the caller
 * to check for a forced update. The navigation controller, activity, callback, gate and status
 * state are captured at construction and copied by create for each new run. Nothing happens while
 * the gate is false.
 */
package app.bootstrap;

import android.os.Build;

import app1001.common.domain.model.cms.ApplicationStatus;
import app1001.common.domain.model.device.AppInfo;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import io.sentry.Sentry;
import app.home.viewmodel.CheckForceUpdate;
import kotlin.jvm.functions.Function2;
import mobile.app.Mobile1001Activity;
import startup.StartupState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;

public final class StartupRouteCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Mobile1001Activity $activity;
    public final NavHostController $navigationHost;
    public final MutableState $readyGate;
    public final State $statusState;
    /**
     * Receives the CheckForceUpdate action after routing, whatever the status was.
     */
    public final Function1 onRouteResult;

    public StartupRouteCollector(NavHostController navController, Mobile1001Activity mobile1001Activity, Function1 routeResult, MutableState mutableState, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$navigationHost = navController;
        this.$activity = mobile1001Activity;
        this.onRouteResult = routeResult;
        this.$readyGate = mutableState;
        this.$statusState = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupRouteCollector(this.$navigationHost, this.$activity, this.onRouteResult, this.$readyGate, this.$statusState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so invoke runs it to completion here and returns Unit.
        StartupRouteCollector startupRouteCollector = (StartupRouteCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        startupRouteCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The gate is read on each run, so routing waits until the caller sets it to true.
        if ((Boolean) this.$readyGate.getValue()) {
            State statusState = this.$statusState;
            // Crash reports carry the status the start gate routed on.
            Sentry.configureScope(scope -> scope.setTag("application_status", ((StartupState) statusState.getValue()).status.name()));
            ApplicationStatus applicationStatus = ((StartupState) statusState.getValue()).status;
            NavController navController = this.$navigationHost;
            Mobile1001Activity mobile1001Activity = this.$activity;
            // NO_OP goes back to the splash, ACTIVE to the main graph, every other status to the
            // init-error screen.
            switch (applicationStatus) {
                case NO_OP: {
                    NavBackStackEntry backStackEntry = navController.getCurrentBackStackEntry();
                    NavDestination destination;
                    String route;
                    if (backStackEntry != null && (destination = backStackEntry.getDestination()) != null) {
                        route = destination.getRoute();
                    } else {
                        route = null;
                    }
                    // Only go back to the splash screen when it is not already shown and the back stack is deep enough
                    if (!Intrinsics.areEqual(route, "splash") && navController.getCurrentBackStack().getValue().size() > 2) {
                        navController.navigate("splash", StartupNavOptions.TO_SPLASH);
                    }
                    break;
                }
                case ACTIVE:
                    // Popping first removes the current screen, so "main" replaces it instead of
                    // stacking on top.
                    navController.popBackStack();
                    navController.navigate("main");
                    int companionMarker = Mobile1001Activity.COMPANION_MARKER;
                    mobile1001Activity.getClass();
                    // From API 33 on, posting notifications needs a runtime grant.
                    // checkSelfPermission returns 0 when granted, so the request is launched only
                    // when the permission is missing.
                    if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(mobile1001Activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        mobile1001Activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                    break;
                case MAINTENANCE:
                case ERROR:
                case SIDELOADED:
                case OFFLINE:
                case GEOBLOCKED:
                case VPN_CONNECTED: {
                    ApplicationStatus applicationStatus2 = ((StartupState) statusState.getValue()).status;
                    Intrinsics.checkNotNullParameter(applicationStatus2, "applicationStatus");
                    // The placeholder is replaced with the enum name; for example, MAINTENANCE
                    // gives init-error?status=MAINTENANCE.
                    navController.navigate("init-error?status={applicationStatus}".replace("{applicationStatus}", applicationStatus2.name()), StartupNavOptions.TO_INIT_ERROR);
                    break;
                }
                // A status not listed above navigates nowhere but still reaches the force-update
                // callback below.
                default:
                    break;
            }
            Function1 routeResultCallback = (Function1) this.onRouteResult;
            AppInfo appInfo = mobile1001Activity.appInfo;
            // appInfo is a late-initialised property; reading it before injection throws
            // UninitializedPropertyAccessException instead of passing null on.
            if (appInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                throw null;
            }
            routeResultCallback.invoke(new CheckForceUpdate(appInfo));
        }
        return Unit.INSTANCE;
    }
}
