/*
 * View model for the phone-number login screen, holding its state in one MutableStateFlow of
 * PhoneNumberState. Construction seeds the flow with the initial state and starts collecting the
 * injected language flow. CountryListUpdater then rebuilds the country list on each emission for
 * as long as the view model scope lives. isPhoneNumberValid reads the current state and validates
 * the number with libphonenumber; on failure it writes an error back into the same flow.
 */
package app.login2;

import android.support.v4.media.session.FlowHolder;
import androidx.lifecycle.ViewModelKt;
import app.account.usecase.AccountLoader;
import app.account.usecase.ConfigurationProvider;
import app.account.usecase.ContentSorter;
import app.flows.ScopeHolder;
import app.phone.PhoneLimits;
import app.repository.AccountLoaderApi;
import app.repository.CountryDataSource;
import app.repository.LoginRepository;
import app1001.common.service.login.model.AuthLoginError;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import timber.log.Timber;

public final class PhoneNumberViewModel extends ScopeHolder {
    public final LoginRepository loginRepository;
    public final AccountLoaderApi phoneNumberRepository;
    public final CountryDataSource countryDataSource;
    public final MutableStateFlow state;

    public PhoneNumberViewModel(ContentSorter contentSorter, AccountLoader phoneNumberRepositoryImpl, ConfigurationProvider configurationProvider, FlowHolder accountFlowProvider) {
        this.loginRepository = contentSorter;
        this.phoneNumberRepository = phoneNumberRepositoryImpl;
        // CountryListUpdater casts this field back to ConfigurationProvider, which holds because a
        // ConfigurationProvider is stored here.
        this.countryDataSource = configurationProvider;
        this.state = StateFlowKt.MutableStateFlow(PhoneNumberState.initial);

        Flow flow = (Flow) accountFlowProvider.flow;

        CountryListUpdater countryListUpdater = new CountryListUpdater(this, null);
        // Each emission runs CountryListUpdater in viewModelScope, so the country list follows the
        // latest language and collection stops when that scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(flow, countryListUpdater), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() {
        return this.state;
    }

    // Only numbers with the +964 country code are checked; others are accepted as they are.
    public final boolean isPhoneNumberValid() {
        boolean valid;
        MutableStateFlow stateFlowImpl = this.state;
        PhoneNumberState phoneNumberState = (PhoneNumberState) stateFlowImpl.getValue();
        if (Intrinsics.areEqual(phoneNumberState.countryCodeValue, "+964")) {
            int maxLength = PhoneLimits.MAX_LENGTH;
            String phoneNumber = phoneNumberState.userPhoneNumberTextFieldValue.getText();
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            String countryCode = phoneNumberState.countryCodeValue;
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            try {
                // parseInt accepts the leading plus, so "+964" becomes 964. The region it maps to
                // is used both to parse the typed text and to confirm that the parsed number
                // belongs to that region.
                String regionCodeForCountryCode = phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));
                Phonenumber.PhoneNumber number = phoneNumberUtil.parse(phoneNumber, regionCodeForCountryCode);
                valid = phoneNumberUtil.isValidNumber(number) && Intrinsics.areEqual(phoneNumberUtil.getRegionCodeForNumber(number), regionCodeForCountryCode);
            } catch (NumberParseException e) {
                // Text that cannot be parsed is logged at debug level and counted as invalid
                // rather than thrown.
                Timber.Forest.d(e);
                valid = false;
            }
        } else {
            valid = true;
        }
        if (!valid) {
            PhoneNumberState phoneNumberState2;
            Object value;
            // Mask 958 clears bits 1 and 64: isPhoneNumberValidated becomes false and authError
            // becomes InvalidPhoneNumber. A valid number leaves the state untouched.
            do {
                value = stateFlowImpl.getValue();
                phoneNumberState2 = (PhoneNumberState) value;
            } while (!stateFlowImpl.compareAndSet(value, PhoneNumberState.copy(phoneNumberState2, false, null, null, AuthLoginError.InvalidPhoneNumber.INSTANCE, null, null, 958)));
        }
        return valid;
    }
}
