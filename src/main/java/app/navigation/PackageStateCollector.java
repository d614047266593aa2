/*
 * Flow collector that turns emitted app-flow signals into navigation: the LoginFlow singleton
 * opens the sign-in route and the SubscriptionFlow singleton opens the subscription screen for the
 * free package. Any other value is ignored, and emit returns Unit without suspending.
 */
package app.navigation;

import kotlinx.coroutines.flow.FlowCollector;
import app.home.viewmodel.LoginFlow;
import app.home.viewmodel.SubscriptionFlow;
import app.nav.destinations.AssetNavigator;
import app.navigation.actions.SignInRoute;

import app1001.common.domain.model.subscription.PackageType;

import navoptions.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

public final class PackageStateCollector implements FlowCollector {
    public final AssetNavigator controller;

    public PackageStateCollector(AssetNavigator doorNavigator) {
        this.controller = doorNavigator;
    }

    @Override
    public final Object emit(Object appArgs, Continuation ctx) {
        if (Intrinsics.areEqual(appArgs, LoginFlow.INSTANCE)) {
            // The route is built with false and then true as its two flags; the options come from
            // a shared builder block in NavArgs.
            String buildRoute = SignInRoute.INSTANCE.buildRoute(false, true);
            NavOptions navOptions = NavOptionsBuilderKt.navOptions(NavArgs.signInNavOptions);
            this.controller.getNavController().navigate(buildRoute, navOptions);
        } else if (Intrinsics.areEqual(appArgs, SubscriptionFlow.INSTANCE)) {
            this.controller.navigateSubscription(PackageType.Free.INSTANCE, false, null);
        }
        return Unit.INSTANCE;
    }
}
