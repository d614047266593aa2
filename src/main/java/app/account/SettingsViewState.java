/*
 * An immutable snapshot of the account settings screen, with a subscription and an error message
 * that may be null and six string or type fields that may not. New snapshots come from copy, which
 * merges old values and arguments as a mask selects. SettingsViewModel swaps the snapshots into
 * its state flow with compareAndSet. equals and hashCode cover all nine fields, so two snapshots
 * holding the same values count as equal there.
 */
package app.account;

import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.Subscription;

public final class SettingsViewState {
    /**
     * Combines the $stable values of Subscription and PackageType with bitwise OR.
     */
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
     * Six fields are passed to Intrinsics.checkNotNullParameter with their names; subscription and errorMessage are not, and
     * the view model's initial state passes null for both.
     */
    public SettingsViewState(String subscriptionEnDate, PackageType userSubscriptionType, String userPhoneNumber, String userEmail, String userMuid, String baseImageUrl, Subscription subscription, boolean isLoading, String errorMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionEnDate, "subscriptionEnDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubscriptionType, "userSubscriptionType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPhoneNumber, "userPhoneNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userMuid, "userMuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseImageUrl, "baseImageUrl");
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
        // Bit map: 1 subscriptionEnDate, 2 userSubscriptionType, 4 userPhoneNumber, 8 userEmail,
        // 16 userMuid, 32 baseImageUrl, 64 subscription, 128 isLoading, 256 errorMessage. A set
        // bit keeps the original value.
        String subscriptionEnDate2 = (i & 1) != 0 ? originalObject.subscriptionEnDate : subscriptionEnDate;

        PackageType userSubscriptionType2 = (i & 2) != 0 ? originalObject.userSubscriptionType : userSubscriptionType;

        String userPhoneNumber2 = (i & 4) != 0 ? originalObject.userPhoneNumber : userPhoneNumber;

        // With bit 8 clear, userEmail becomes null and the check below throws, and bit 16 works
        // the same way for userMuid, so callers must set both bits. The view model's mask 479 sets
        // both.
        String userEmail2 = (i & 8) != 0 ? originalObject.userEmail : null;

        String userMuid2 = (i & 16) != 0 ? originalObject.userMuid : null;

        String baseImageUrl2 = (i & 32) != 0 ? originalObject.baseImageUrl : baseImageUrl;

        Subscription subscription2 = (i & 64) != 0 ? originalObject.subscription : subscription;

        // With bit 128 clear, the copy is not loading, whatever the original held.
        boolean isLoading = (i & 128) != 0 ? originalObject.isLoading : false;

        errorMessage = (i & 256) != 0 ? originalObject.errorMessage : errorMessage;

        // The checks run on the merged values, so a null argument is accepted wherever its bit
        // keeps the original, as with the nulls passed alongside mask 479.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionEnDate2, "subscriptionEnDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userSubscriptionType2, "userSubscriptionType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPhoneNumber2, "userPhoneNumber");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userEmail2, "userEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userMuid2, "userMuid");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseImageUrl2, "baseImageUrl");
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
        // areEqual compares without failing on null, which matters for subscription and
        // errorMessage, the two fields that may be null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subscriptionEnDate, settingsViewState.subscriptionEnDate)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userSubscriptionType, settingsViewState.userSubscriptionType)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userPhoneNumber, settingsViewState.userPhoneNumber)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userEmail, settingsViewState.userEmail)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userMuid, settingsViewState.userMuid)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.baseImageUrl, settingsViewState.baseImageUrl)) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subscription, settingsViewState.subscription)) {
            return false;
        }

        if (this.isLoading != settingsViewState.isLoading) {
            return false;
        }

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errorMessage, settingsViewState.errorMessage)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The six fields checked non-null at construction are hashed directly. The hash starts
        // from subscriptionEnDate times 31 plus the package type's hash.
        int        i    = (((((((((this.userSubscriptionType.hashCode() + (this.subscriptionEnDate.hashCode() * 31)) * 31) + this.userPhoneNumber.hashCode()) * 31) + this.userEmail.hashCode()) * 31) + this.userMuid.hashCode()) * 31) + this.baseImageUrl.hashCode()) * 31;
        Subscription subscription = this.subscription;
        // A null subscription or errorMessage adds 0, which matches equals, where two nulls are
        // equal.
        int        hashCode2 = (i + (subscription == null ? 0 : subscription.hashCode())) * 31;

        return (hashCode2 + Boolean.hashCode(isLoading)) * 31 + (errorMessage == null ? 0 : errorMessage.hashCode());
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
        return sb.append(this.errorMessage).append(")").toString();
    }
}
