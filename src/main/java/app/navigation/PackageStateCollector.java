package app.navigation;

import kotlinx.coroutines.flow.FlowCollector;
import app.home.viewmodel.LoginFlow;
import app.home.viewmodel.SubscriptionFlow;
import app.nav.destinations.AssetNavigator;
import app.navigation.actions.SignInRoute;

import app1001.common.domain.model.subscription.PackageType;

import builders.NavOptionsLambdas;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import navigation.NavController;
import navigation.NavOptions;
import routing.NavOptionsFactory;

public final class PackageStateCollector implements FlowCollector {
    public final AssetNavigator controller;

    public PackageStateCollector(AssetNavigator doorNavigator) {
        this.controller = doorNavigator;
    }

    @Override
    public final Object emit(Object appArgs, Continuation ctx) {
        if (Intrinsics.areEqual(appArgs, LoginFlow.INSTANCE)) {
            String buildRoute = SignInRoute.INSTANCE.buildRoute(false, true);
            NavOptions navOptions = NavOptionsFactory.fromBuilder(NavOptionsLambdas.signInOptions);
            NavController.navigate$default(this.controller.navController, buildRoute, navOptions, 4);
        } else if (Intrinsics.areEqual(appArgs, SubscriptionFlow.INSTANCE)) {
            AssetNavigator.openSubscription(this.controller, PackageType.Free.INSTANCE, null, 2);
        }
        return Unit.INSTANCE;
    }
}
