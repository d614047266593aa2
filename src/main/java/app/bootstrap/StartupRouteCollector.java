package app.bootstrap;

import android.os.Build;

import app1001.common.domain.model.cms.ApplicationStatus;
import app1001.common.domain.model.device.AppInfo;

import diagnostics.DiagnosticsScope;
import diagnostics.DiagnosticsScopeImpl;
import app.home.viewmodel.CheckForceUpdate;
import kotlin.jvm.functions.Function2;
import mobile.app.Mobile1001Activity;
import startup.StartupState;
import stateaccess.StateReaders;
import support.AppSupport;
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

/**
 * Coroutine block that runs once the ready gate reads true: it routes by the current
 * ApplicationStatus, then reports a CheckForceUpdate result. create copies every captured value
 * into a fresh instance for each run.
 */
public final class StartupRouteCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Mobile1001Activity $activity;
    public final k5.i0_2 $navigationHost;
    public final MutableState $readyGate;
    public final State $statusState;
    public final qg.g_2 onRouteResult;

    public StartupRouteCollector(k5.i0_2 navController, Mobile1001Activity mobile1001Activity, qg.g_2 routeResult, MutableState mutableState, State stateHolder, Continuation continuation) {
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
        StartupRouteCollector startupRouteCollector = (StartupRouteCollector) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        startupRouteCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // While the gate is false nothing happens, not even the force-update check.
        if (StateReaders.readBoolean(this.$readyGate)) {
            DiagnosticsScope diagnosticsScope = AppSupport.diagnostics();
            State statusState = this.$statusState;
            t.w_2 statusCallback = new t.w_2(statusState, 3);
            ((DiagnosticsScopeImpl) diagnosticsScope).configure(statusCallback);
            ApplicationStatus applicationStatus = ((StartupState) statusState.getValue()).status;
            int ordinal = applicationStatus.ordinal();
            k5.r_2 navController = this.$navigationHost;
            Mobile1001Activity mobile1001Activity = this.$activity;
            // The switch is on the ordinal, so reordering ApplicationStatus constants changes
            // which branch runs. Ordinals above 7 fall to default, and only the force-update check
            // runs.
            switch (ordinal) {
                case 0: {
                    k5.l_2 backStackEntry = (k5.l_2) navController.g.g();
                    k5.d0_2 destination;
                    String route;
                    if (backStackEntry != null && (destination = backStackEntry.b) != null) {
                        route = destination.getRoute();
                    } else {
                        route = null;
                    }
                    // Only go back to the splash screen when it is not already shown and the back stack is deep enough
                    if (!Intrinsics.areEqual(route, "splash") && navController.g.c > 2) {
                        navController.k("splash", fj.l_2.x);
                    }
                    break;
                }
                case 1:
                    navController.o();
                    k5.r_2.n(navController, "main", null, 6);
                    int companionMarker = Mobile1001Activity.COMPANION_MARKER;
                    mobile1001Activity.getClass();
                    // On Android 13 (API 33) and later, notification permission is requested only
                    // when it is not already granted.
                    if (Build.VERSION.SDK_INT >= 33 && p3.h_2.checkSelfPermission(mobile1001Activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                        mobile1001Activity.resultLauncher.a("android.permission.POST_NOTIFICATIONS");
                    }
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7: {
                    // The status is read again from the state. Its name fills the placeholder, so
                    // a constant named FOO gives "init-error?status=FOO".
                    ApplicationStatus applicationStatus2 = ((StartupState) statusState.getValue()).status;
                    Intrinsics.checkNotNullParameter(applicationStatus2, "applicationStatus");
                    navController.k(yi.o_2.C3("init-error?status={applicationStatus}", "{applicationStatus}", applicationStatus2.name()), fj.l_2.J);
                    break;
                }
                default:
                    break;
            }
            Function1 routeResultCallback = (Function1) this.onRouteResult;
            AppInfo appInfo = mobile1001Activity.appInfo;
            // If appInfo is still null, this block ends with an exception and the force-update
            // check is never sent.
            if (appInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appInfo");
                throw null;
            }
            routeResultCallback.invoke(new CheckForceUpdate(appInfo));
        }
        return Unit.INSTANCE;
    }
}
