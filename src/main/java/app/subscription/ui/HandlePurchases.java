/*
 * Coroutine body that handles a list of billing purchases for the subscription view model. It
 * counts unacknowledged purchases and logs an error when more than one exists, then takes the
 * first unacknowledged one. If one is found, it writes it into the view model's state flow and
 * launches VerifyPurchase on the view model scope. Otherwise it applies a different state update
 * and logs that none was found. create binds the coroutine scope, and invoke runs the body at
 * once.
 */
package app.subscription.ui;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import timber.log.Timber;
import kotlinx.coroutines.CoroutineStart;

public final class HandlePurchases extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope the coroutine runs in.
     */
    public Object scope;
    public final List purchases;
    public final SubscriptionViewModel viewModel;

    public HandlePurchases(List list, SubscriptionViewModel subscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.purchases = list;
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandlePurchases handlePurchases = new HandlePurchases(this.purchases, this.viewModel, continuation);
        handlePurchases.scope = obj;
        return handlePurchases;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A fresh instance is made per call through create, so each run gets its own scope and
        // completion. The result of invokeSuspend is not returned, and invoke always yields Unit.
        HandlePurchases handlePurchases = (HandlePurchases) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        handlePurchases.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object found;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Iterable<Purchase> iterable = (Iterable) this.purchases;
        // Stays 0 when purchases is an empty collection, because the check below skips the
        // counting loop.
        int unacknowledgedCount = 0;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            int count = 0;
            for (Purchase purchase : iterable) {
                // Counts unacknowledged purchases, so acknowledged, unacknowledged, unacknowledged
                // gives 2. If the int counter wraps negative, throwCountOverflow throws.
                if (!purchase.isAcknowledged() && (count = count + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
            unacknowledgedCount = count;
        }
        // Logs only when two or more are unacknowledged; for example, [unacknowledged,
        // acknowledged, unacknowledged] logs "count: 2".
        if (unacknowledgedCount > 1) {
            Timber.Forest forestTree = Timber.Forest;
            forestTree.tag("onSubscriptionSuccessful");
            // Repeats the same counting pass, so recount ends equal to unacknowledgedCount.
            int recount = 0;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (Purchase purchase : iterable) {
                    if (!purchase.isAcknowledged() && (recount = recount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            forestTree.e(Intrinsics.stringPlus("More than one purchase found unacknowledged, count: ", recount));
        }
        // Take the first purchase that is not acknowledged yet
        Iterator iterator = iterable.iterator();
        // Linear scan that stops at the first unacknowledged purchase. found stays null when the
        // list is empty or every purchase is acknowledged.
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (!((Purchase) found).isAcknowledged()) {
                break;
            }
        }
        Purchase purchase = (Purchase) found;
        Unit unit = null;
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        if (purchase != null) {
            MutableStateFlow state = subscriptionViewModel.state;
            // Compare-and-set retry loop: if another writer changes the state between getValue and
            // compareAndSet, the state is reread and the copy rebuilt, so neither update is lost.
            while (true) {
                Object value = state.getValue();
                // Builds a copy of the current state that carries the found purchase in its
                // purchase argument; the mask passed to copy$default decides which fields keep
                // their current values.
                if (state.compareAndSet(value, SubscriptionViewState.copy$default((SubscriptionViewState) value, false, false, null, false, false, false, 0, false, null, null, null, 0, null, null, null, purchase, null, null, null, null, 1015807))) {
                    break;
                }
            }
            // Verification runs as its own coroutine on viewModelScope, so it continues after this
            // body returns and is cancelled with the view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyPurchase(subscriptionViewModel, purchase, null));
            unit = Unit.INSTANCE;
        }
        // unit is still null only when no purchase was found, so this branch is the not-found
        // path.
        if (unit == null) {
            MutableStateFlow state2 = subscriptionViewModel.state;
            while (true) {
                Object value2 = state2.getValue();
                // Uses a different mask with all-default arguments, retried in the same
                // compare-and-set loop.
                if (state2.compareAndSet(value2, SubscriptionViewState.copy$default((SubscriptionViewState) value2, false, false, null, false, false, false, 0, false, null, null, null, 0, null, null, null, null, null, null, null, null, 1048574))) {
                    break;
                }
            }
            Timber.Forest forestTree2 = Timber.Forest;
            forestTree2.tag("onSubscriptionSuccessful");
            forestTree2.e("No unacknowledged purchase found");
        }
        return Unit.INSTANCE;
    }
}
