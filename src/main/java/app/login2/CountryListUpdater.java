/*
 * Coroutine body run for each language string that reaches the phone-number view model. It turns
 * the configured country list into display items and stores them in the view model's state. create
 * puts the emitted value in input and invokeSuspend reads it back, then replaces the state through
 * a compare-and-set retry loop.
 */
package app.login2;

import app.account.usecase.ConfigurationProvider;
import app.country.CountryItem;
import app1001.common.domain.model.login.CountryCode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;

public final class CountryListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhoneNumberViewModel viewModel;

    /**
     * Set by create before invokeSuspend runs; invoke casts it to String, so the source flow has
     * to emit strings.
     */
    public Object input;

    public CountryListUpdater(PhoneNumberViewModel phoneNumberViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = phoneNumberViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CountryListUpdater countryListUpdater = new CountryListUpdater(this.viewModel, continuation);
        countryListUpdater.input = value;
        return countryListUpdater;
    }

    @Override
    public final Object invoke(Object language, Object continuation) {
        CountryListUpdater countryListUpdater = (CountryListUpdater) create((String) language, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        countryListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String language = (String) this.input;
        PhoneNumberViewModel phoneNumberViewModel = this.viewModel;
        MutableStateFlow accountFlowSource = phoneNumberViewModel.state;
        Object current;
        PhoneNumberState phoneNumberState;
        ArrayList arrayList;
        // The list is rebuilt on every retry; mask 895 clears only bit 128, so countryData is
        // replaced and every other field is kept.
        do {
            current = accountFlowSource.getValue();
            phoneNumberState = (PhoneNumberState) current;
            // The cast holds because the view model constructor stores a ConfigurationProvider in
            // countryDataSource.
            ConfigurationProvider configurationProvider = (ConfigurationProvider) phoneNumberViewModel.countryDataSource;
            Iterable iterable = (Iterable) configurationProvider.getConfiguration().getCountryDataList();
            // Capacity is the size when the data is a Collection, otherwise 10.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CountryCode countryCode = (CountryCode) it.next();
                // Each entry keeps the alpha code and prefixes the phone code with a plus, so
                // phone code 1 shows as +1. It uses the Arabic name only when language is exactly
                // "ar", otherwise the English name.
                arrayList.add(new CountryItem(countryCode.getAlphaCode(), Intrinsics.stringPlus("+", countryCode.getPhoneCode()), Intrinsics.areEqual(language, "ar") ? countryCode.getArabicName() : countryCode.getEnglishName()));
            }
        } while (!accountFlowSource.compareAndSet(current, PhoneNumberState.copy(phoneNumberState, false, null, null, null, arrayList, null, 895)));
        return Unit.INSTANCE;
    }
}
