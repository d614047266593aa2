/*
 * Coroutine body that writes a newly chosen country code into the phone-number view model's state
 * flow. The code is fixed at construction, and create builds a fresh instance for each run,
 * ignoring its value argument. invokeSuspend applies the change in one pass and never suspends.
 */
package app.login2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CountryCodeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String username;
    public final PhoneNumberViewModel viewModel;

    public CountryCodeUpdater(PhoneNumberViewModel phoneNumberViewModel, String countryCode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneNumberViewModel;
        // The username field holds the countryCode argument, and invokeSuspend writes it as the
        // state's countryCodeValue.
        this.username = countryCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountryCodeUpdater(this.viewModel, this.username, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CountryCodeUpdater countryCodeUpdater = (CountryCodeUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        countryCodeUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutableStateFlow accountFlowSource = this.viewModel.state;
        String countryCodeValue = this.username;
        Object value;
        // Mask 951 keeps every field except bits 8 and 64, so countryCodeValue becomes the new
        // code and authError becomes null: choosing a country also clears any shown auth error.
        // The loop rereads and retries until no other writer changed the state in between.
        while (!accountFlowSource.compareAndSet(value = accountFlowSource.getValue(), PhoneNumberState.copy((PhoneNumberState) value, false, null, countryCodeValue, null, null, null, 951))) {
        }
        return Unit.INSTANCE;
    }
}
