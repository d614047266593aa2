/*
 * Coroutine body that routes an incoming Intent's data URI through the app's navigation
 * controller. invoke builds a copy bound to the continuation and runs invokeSuspend, which checks
 * that an intent with data exists, asks the navigation graph whether the URI matches a registered
 * deep link, and only then navigates. Nothing suspends, so the result is Unit.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import app.nav.destinations.AssetNavigator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import kotlin.ResultKt;

public final class DeepLinkIntentAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AssetNavigator controller;
    public final Intent intent;

    public DeepLinkIntentAction(Intent intent, AssetNavigator doorNavigator, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.controller = doorNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeepLinkIntentAction(intent, controller, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeepLinkIntentAction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null intent, or an intent without data, ends the run with no navigation.
        if (this.intent != null && this.intent.getData() != null) {
            AssetNavigator controller = this.controller;
            NavController navHostController = controller.getNavController();
            Uri data = this.intent.getData();
            Intrinsics.checkNotNull(data);
            // Only navigate when the navigation graph knows this deep link.
            if (navHostController.getGraph().hasDeepLink(data)) {
                Uri data2 = this.intent.getData();
                Intrinsics.checkNotNull(data2);
                // The request carries only the URI, with no action or MIME type, so matching rests
                // on the URI alone; NavController.navigate throws IllegalArgumentException for a
                // request the graph cannot match, which the hasDeepLink check above rules out.
                navHostController.navigate(new NavDeepLinkRequest(data2, null, null), (androidx.navigation.NavOptions) null);
            }
        }
        return Unit.INSTANCE;
    }
}
