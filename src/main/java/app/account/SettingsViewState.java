package app.account;

import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.Subscription;

/**
 * Immutable settings screen state; equals, hashCode and toString cover all nine fields.
 */
public final class SettingsViewState {
    public static final int $stable = Subscription.$stable | PackageType.$stable;
    public final PackageType userSubscriptionType;
    public final Subscription subscription;
    public final String errorMessage;
    public final boolean isLoading;
    public final String subscriptionEnDate;
    public final String userPhoneNumber;
    public final String userEmail;
    public final String userMuid;
    public final String baseImageUrl;

    /**
     * Six fields are passed to ig.a.w with their names; subscription and errorMessage are not, and
     * the view model's initial state passes null for both.
     */
    public SettingsViewState(String subscriptionEnDate, PackageType userSubscriptionType, String userPhoneNumber, String userEmail, String userMuid, String baseImageUrl, Subscription subscription, boolean isLoading, String errorMessage) {
        ig.a.w(subscriptionEnDate, "subscriptionEnDate");
        ig.a.w(userSubscriptionType, "userSubscriptionType");
        ig.a.w(userPhoneNumber, "userPhoneNumber");
        ig.a.w(userEmail, "userEmail");
        ig.a.w(userMuid, "userMuid");
        ig.a.w(baseImageUrl, "baseImageUrl");
        this.subscriptionEnDate = subscriptionEnDate;
        this.userSubscriptionType = userSubscriptionType;
        this.userPhoneNumber = userPhoneNumber;
        this.userEmail = userEmail;
        this.userMuid = userMuid;
        this.baseImageUrl = baseImageUrl;
        this.subscription = subscription;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
    }

    // Fields whose bit is clear in the mask take the given value; userEmail, userMuid and isLoading have none to give.
    public static SettingsViewState copy(SettingsViewState originalObject, String subscriptionEnDate, PackageType userSubscriptionType, String userPhoneNumber, String baseImageUrl, Subscription subscription, String errorMessage, int i) {
        // Bit map: 1 end date, 2 package type, 4 phone, 8 email, 16 muid, 32 image URL, 64
        // subscription, 128 isLoading, 256 error. Example: mask 479 sets every bit except 32 and
        // keeps all fields but baseImageUrl.
        String subscriptionEnDate2 = (i & 1) != 0 ? originalObject.subscriptionEnDate : subscriptionEnDate;

        PackageType userSubscriptionType2 = (i & 2) != 0 ? originalObject.userSubscriptionType : userSubscriptionType;

        String userPhoneNumber2 = (i & 4) != 0 ? originalObject.userPhoneNumber : userPhoneNumber;

        // With bit 8 clear, userEmail becomes null; callers wanting to keep it must set the bit.
        String userEmail2 = (i & 8) != 0 ? originalObject.userEmail : null;

        // With bit 16 clear, userMuid becomes null.
        String userMuid2 = (i & 16) != 0 ? originalObject.userMuid : null;

        String baseImageUrl2 = (i & 32) != 0 ? originalObject.baseImageUrl : baseImageUrl;

        Subscription subscription2 = (i & 64) != 0 ? originalObject.subscription : subscription;

        // With bit 128 clear, isLoading becomes false.
        boolean isLoading = (i & 128) != 0 ? originalObject.isLoading : false;

        errorMessage = (i & 256) != 0 ? originalObject.errorMessage : errorMessage;

        // The merged values go through the same named checks as in the constructor.
        ig.a.w(subscriptionEnDate2, "subscriptionEnDate");
        ig.a.w(userSubscriptionType2, "userSubscriptionType");
        ig.a.w(userPhoneNumber2, "userPhoneNumber");
        ig.a.w(userEmail2, "userEmail");
        ig.a.w(userMuid2, "userMuid");
        ig.a.w(baseImageUrl2, "baseImageUrl");
        return new SettingsViewState(subscriptionEnDate2, userSubscriptionType2, userPhoneNumber2, userEmail2, userMuid2, baseImageUrl2, subscription2, isLoading, errorMessage);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SettingsViewState)) {
            return false;
        }

        SettingsViewState settingsViewState = (SettingsViewState) obj;
        // Any field added here must also go into hashCode to keep equal states hashing alike.
        if (!ig.a.f(this.subscriptionEnDate, settingsViewState.subscriptionEnDate)) {
            return false;
        }

        if (!ig.a.f(this.userSubscriptionType, settingsViewState.userSubscriptionType)) {
            return false;
        }

        if (!ig.a.f(this.userPhoneNumber, settingsViewState.userPhoneNumber)) {
            return false;
        }

        if (!ig.a.f(this.userEmail, settingsViewState.userEmail)) {
            return false;
        }

        if (!ig.a.f(this.userMuid, settingsViewState.userMuid)) {
            return false;
        }

        if (!ig.a.f(this.baseImageUrl, settingsViewState.baseImageUrl)) {
            return false;
        }

        if (!ig.a.f(this.subscription, settingsViewState.subscription)) {
            return false;
        }

        if (this.isLoading != settingsViewState.isLoading) {
            return false;
        }

        if (!ig.a.f(this.errorMessage, settingsViewState.errorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int        i    = l0.i_2.k(this.baseImageUrl, l0.i_2.k(this.userMuid, l0.i_2.k(this.userEmail, l0.i_2.k(this.userPhoneNumber, (this.userSubscriptionType.hashCode() + (this.subscriptionEnDate.hashCode() * 31)) * 31, 31), 31), 31), 31);
        Subscription subscription = this.subscription;
        // A null subscription adds 0 before the multiply by 31.
        int        hashCode2 = (i + (subscription == null ? 0 : subscription.hashCode())) * 31;

        // A null errorMessage adds 0, and errorMessage, as the last field, is added without a
        // further multiply.
        return l0.i_2.m(isLoading, hashCode2, 31) + (errorMessage == null ? 0 : errorMessage.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsViewState(subscriptionEnDate=");
        sb.append(this.subscriptionEnDate);
        sb.append(", userSubscriptionType=");
        sb.append(this.userSubscriptionType);
        sb.append(", userPhoneNumber=");
        sb.append(this.userPhoneNumber);
        sb.append(", userEmail=");
        sb.append(this.userEmail);
        sb.append(", userMuid=");
        sb.append(this.userMuid);
        sb.append(", baseImageUrl=");
        sb.append(this.baseImageUrl);
        sb.append(", subscription=");
        sb.append(this.subscription);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", errorMessage=");
        return a0.a.p(sb, this.errorMessage, ")");
    }
}
