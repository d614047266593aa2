/*
 * Immutable snapshot of the subscription screen: loading and error flags, the sheet to show,
 * countdown timer, failed voucher tracking, plan options and selection, a pending purchase,
 * package type, ISP subscription state and payment method. DEFAULT is the starting point, and each
 * new state is made from the previous one with copy$default. Five fields may never be null:
 * failedVouchersCode, userMuid, packageType, superCellSubscriptionState and paymentMethod. Both
 * the full constructor and copy$default check them. equals, hashCode and toString cover all twenty
 * fields, so two states holding the same values compare equal.
 */
package app.subscription.ui;

import app1001.common.domain.model.cms.Option;
import app1001.common.domain.model.cms.SubscriptionOptions;
import app1001.common.domain.model.subscription.ErrorData;
import app1001.common.domain.model.subscription.IspSubscriptionState;
import app1001.common.domain.model.subscription.PackageType;

import com.android.billingclient.api.Purchase;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SubscriptionViewState {
    // State with every defaultable field at its default
    public static final SubscriptionViewState DEFAULT = new SubscriptionViewState(null, 1048575);
    /**
     * Nullable; the mask constructor sets it to an empty string instead of null when bit 0x10000
     * is set.
     */
    public final String baseImageUrl;
    /**
     * isError, isLoading and the other boolean flags have no mask bit in the mask constructor,
     * which starts every one of them false.
     */
    public final boolean isError;
    public final boolean isLoading;
    public final boolean isRedeemedSuccess;
    /**
     * Never null; the mask constructor falls back to PackageType.Free under bit 0x20000.
     * RefreshSubscriptionSuspendLambda reads it to pick the success sheet it expects.
     */
    public final PackageType packageType;
    /**
     * Always null from the mask constructor, so only the full constructor or copy$default can set
     * a plan.
     */
    public final Option selectedPlan;
    /**
     * Starts at 0 from the mask constructor; no bound is checked anywhere in this class.
     */
    public final int timerValue;
    /**
     * Nullable billing Purchase; like selectedPlan, it is null until a copy or the full
     * constructor supplies one.
     */
    public final Purchase tempPurchase;
    /**
     * The sheet to show, or null for none; RefreshSubscriptionSuspendLambda treats null as no
     * success to act on.
     */
    public final SubscriptionSheetState subscriptionStatus;
    public final SubscriptionOptions subscriptionOptions;
    /**
     * Independent of failedVouchersCode: nothing here keeps this count equal to that list's size.
     */
    public final int failedVoucherAttempts;
    public final boolean showSubscriptionPaymentStatus;
    public final boolean startCountDown;
    public final boolean showSheet;
    /**
     * Never null, because both constructors and copy$default reject null; the mask constructor
     * supplies an empty list under bit 0x400.
     */
    public final List failedVouchersCode;
    /**
     * Nullable; the mask constructor uses "UNKNOWN" under bit 0x100 and null otherwise.
     */
    public final String errorCode;
    public final ErrorData errorData;
    /**
     * Never null; the mask constructor supplies an empty string under bit 0x1000.
     */
    public final String userMuid;
    public final String paymentMethod;
    /**
     * Never null; the mask constructor builds a fresh IspSubscriptionState under bit 0x40000.
     */
    public final IspSubscriptionState superCellSubscriptionState;

    // Set bits of defaultsMask give the matching field its default instead of null
    public SubscriptionViewState(SubscriptionOptions subscriptionOptions, int defaultsMask) {
        // Bits read: 0x100 errorCode, 0x200 a new ErrorData, 0x400 empty list, 0x1000 userMuid,
        // 0x10000 baseImageUrl, 0x20000 PackageType.Free, 0x40000 IspSubscriptionState, 0x80000
        // paymentMethod. Bit 0x2000 runs the other way: set, it replaces the given options with
        // null. Bits 0x400, 0x1000, 0x20000, 0x40000 and 0x80000 must be set, or the null passed
        // on makes the full constructor throw. DEFAULT's 1048575 is 0xFFFFF, all twenty bits, so
        // it gets every fallback and null options. Flags, counters, status, plan and purchase are
        // always false, 0 or null here.
        this(false, false, null, false, false, false, 0, false, (defaultsMask & 0x100) != 0 ? "UNKNOWN" : null,
                (defaultsMask & 0x200) != 0 ? new ErrorData("0.0", null, 2, null) : null,
                (defaultsMask & 0x400) != 0 ? CollectionsKt.emptyList() : null, 0,
                (defaultsMask & 0x1000) != 0 ? "" : null, (defaultsMask & 0x2000) != 0 ? null : subscriptionOptions,
                null, null,
                (0x10000 & defaultsMask) != 0 ? "" : null,
                (0x20000 & defaultsMask) != 0 ? PackageType.Free.INSTANCE : null,
                (0x40000 & defaultsMask) != 0
                ? new IspSubscriptionState(false, false, false, null, null, null, null, null, 255, null) : null,
                (defaultsMask & 0x80000) != 0 ? "" : null);
    }

    /**
     * Stores each argument as given after the checks, keeping the list reference passed in; the
     * other fifteen fields accept null or any value.
     */
    public SubscriptionViewState(boolean isLoading, boolean isRedeemedSuccess, SubscriptionSheetState subscriptionStatus, boolean showSubscriptionPaymentStatus, boolean isError, boolean startCountDown, int timerValue, boolean showSheet, String errorCode, ErrorData errorData, List failedVouchersCode, int failedVoucherAttempts, String userMuid, SubscriptionOptions subscriptionOptions, Option selectedPlan, Purchase tempPurchase, String baseImageUrl, PackageType packageType, IspSubscriptionState superCellSubscriptionState, String paymentMethod) {
        // checkNotNullParameter throws on null, naming the parameter, so no state can be built
        // with null in these five fields.
        Intrinsics.checkNotNullParameter(failedVouchersCode, "failedVouchersCode");
        Intrinsics.checkNotNullParameter(userMuid, "userMuid");
        Intrinsics.checkNotNullParameter(packageType, "packageType");
        Intrinsics.checkNotNullParameter(superCellSubscriptionState, "superCellSubscriptionState");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.isLoading = isLoading;
        this.isRedeemedSuccess = isRedeemedSuccess;
        this.subscriptionStatus = subscriptionStatus;
        this.showSubscriptionPaymentStatus = showSubscriptionPaymentStatus;
        this.isError = isError;
        this.startCountDown = startCountDown;
        this.timerValue = timerValue;
        this.showSheet = showSheet;
        this.errorCode = errorCode;
        this.errorData = errorData;
        this.failedVouchersCode = failedVouchersCode;
        this.failedVoucherAttempts = failedVoucherAttempts;
        this.userMuid = userMuid;
        this.subscriptionOptions = subscriptionOptions;
        this.selectedPlan = selectedPlan;
        this.tempPurchase = tempPurchase;
        this.baseImageUrl = baseImageUrl;
        this.packageType = packageType;
        this.superCellSubscriptionState = superCellSubscriptionState;
        this.paymentMethod = paymentMethod;
    }

    // Copies state, taking the field from state wherever the matching bit of mask is set
    public static SubscriptionViewState copy$default(SubscriptionViewState state, boolean isLoading, boolean isRedeemedSuccess, SubscriptionSheetState subscriptionStatus, boolean showSubscriptionPaymentStatus, boolean isError, boolean startCountDown, int timerValue, boolean showSheet, String errorCode, ErrorData errorData, List failedVouchersCode, int failedVoucherAttempts, String userMuid, SubscriptionOptions subscriptionOptions, Option selectedPlan, Purchase tempPurchase, String baseImageUrl, PackageType packageType, IspSubscriptionState superCellSubscriptionState, String paymentMethod, int mask) {
        // Bit order follows the parameters: 1 isLoading, 2 isRedeemedSuccess, 4
        // subscriptionStatus, and so on up to 0x80000 paymentMethod. A set bit keeps the old
        // value, and a clear bit takes the argument. Example: mask 0xFFFFE with isLoading true
        // yields state with only isLoading changed to true, and every other argument is ignored,
        // so callers may pass placeholders for them.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        boolean newIsRedeemedSuccess = (mask & 2) != 0 ? state.isRedeemedSuccess : isRedeemedSuccess;
        SubscriptionSheetState newSubscriptionStatus = (mask & 4) != 0 ? state.subscriptionStatus : subscriptionStatus;
        boolean newShowSubscriptionPaymentStatus = (mask & 8) != 0 ? state.showSubscriptionPaymentStatus : showSubscriptionPaymentStatus;
        boolean newIsError = (mask & 0x10) != 0 ? state.isError : isError;
        boolean newStartCountDown = (mask & 0x20) != 0 ? state.startCountDown : startCountDown;
        int newTimerValue = (mask & 0x40) != 0 ? state.timerValue : timerValue;
        boolean newShowSheet = (mask & 0x80) != 0 ? state.showSheet : showSheet;
        String newErrorCode = (mask & 0x100) != 0 ? state.errorCode : errorCode;
        ErrorData newErrorData = (mask & 0x200) != 0 ? state.errorData : errorData;
        List newFailedVouchersCode = (mask & 0x400) != 0 ? state.failedVouchersCode : failedVouchersCode;
        int newFailedVoucherAttempts = (mask & 0x800) != 0 ? state.failedVoucherAttempts : failedVoucherAttempts;
        String newUserMuid = (mask & 0x1000) != 0 ? state.userMuid : userMuid;
        SubscriptionOptions newSubscriptionOptions = (mask & 0x2000) != 0 ? state.subscriptionOptions : subscriptionOptions;
        Option newSelectedPlan = (mask & 0x4000) != 0 ? state.selectedPlan : selectedPlan;
        Purchase newTempPurchase = (mask & 0x8000) != 0 ? state.tempPurchase : tempPurchase;
        String newBaseImageUrl = (mask & 0x10000) != 0 ? state.baseImageUrl : baseImageUrl;
        PackageType newPackageType = (mask & 0x20000) != 0 ? state.packageType : packageType;
        IspSubscriptionState newSuperCellSubscriptionState = (mask & 0x40000) != 0 ? state.superCellSubscriptionState : superCellSubscriptionState;
        String newPaymentMethod = (mask & 0x80000) != 0 ? state.paymentMethod : paymentMethod;
        // Checking after the choice lets a null placeholder through when its bit is set, but a
        // clear bit with a null argument throws here.
        Intrinsics.checkNotNullParameter(newFailedVouchersCode, "failedVouchersCode");
        Intrinsics.checkNotNullParameter(newUserMuid, "userMuid");
        Intrinsics.checkNotNullParameter(newPackageType, "packageType");
        Intrinsics.checkNotNullParameter(newSuperCellSubscriptionState, "superCellSubscriptionState");
        Intrinsics.checkNotNullParameter(newPaymentMethod, "paymentMethod");
        // Always builds a new object, even when mask keeps every field.
        return new SubscriptionViewState(newIsLoading, newIsRedeemedSuccess, newSubscriptionStatus, newShowSubscriptionPaymentStatus, newIsError, newStartCountDown, newTimerValue, newShowSheet, newErrorCode, newErrorData, newFailedVouchersCode, newFailedVoucherAttempts, newUserMuid, newSubscriptionOptions, newSelectedPlan, newTempPurchase, newBaseImageUrl, newPackageType, newSuperCellSubscriptionState, newPaymentMethod);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionViewState)) {
            return false;
        }
        SubscriptionViewState subscriptionViewState = (SubscriptionViewState) obj;
        // Compares all twenty fields, primitives with != and objects with Intrinsics.areEqual,
        // which treats two nulls as equal. A field added to the class must also be added here, in
        // hashCode and in toString to keep them in step.
        if (this.isLoading != subscriptionViewState.isLoading || this.isRedeemedSuccess != subscriptionViewState.isRedeemedSuccess || !Intrinsics.areEqual(this.subscriptionStatus, subscriptionViewState.subscriptionStatus) || this.showSubscriptionPaymentStatus != subscriptionViewState.showSubscriptionPaymentStatus || this.isError != subscriptionViewState.isError || this.startCountDown != subscriptionViewState.startCountDown || this.timerValue != subscriptionViewState.timerValue || this.showSheet != subscriptionViewState.showSheet || !Intrinsics.areEqual(this.errorCode, subscriptionViewState.errorCode) || !Intrinsics.areEqual(this.errorData, subscriptionViewState.errorData) || !Intrinsics.areEqual(this.failedVouchersCode, subscriptionViewState.failedVouchersCode) || this.failedVoucherAttempts != subscriptionViewState.failedVoucherAttempts || !Intrinsics.areEqual(this.userMuid, subscriptionViewState.userMuid) || !Intrinsics.areEqual(this.subscriptionOptions, subscriptionViewState.subscriptionOptions) || !Intrinsics.areEqual(this.selectedPlan, subscriptionViewState.selectedPlan) || !Intrinsics.areEqual(this.tempPurchase, subscriptionViewState.tempPurchase) || !Intrinsics.areEqual(this.baseImageUrl, subscriptionViewState.baseImageUrl) || !Intrinsics.areEqual(this.packageType, subscriptionViewState.packageType) || !Intrinsics.areEqual(this.superCellSubscriptionState, subscriptionViewState.superCellSubscriptionState) || !Intrinsics.areEqual(this.paymentMethod, subscriptionViewState.paymentMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31. Nullable object fields add 0 when
        // null, and the last three are hashed directly because they cannot be null.
        int loadingHash = Boolean.hashCode(this.isLoading) * 31;
        int redeemedHash = util.HashCombiner.hashBoolean(this.isRedeemedSuccess, loadingHash, 31);
        int nullHash = 0;
        SubscriptionSheetState subscriptionStatus = this.subscriptionStatus;
        int statusHash = (redeemedHash + (subscriptionStatus == null ? 0 : subscriptionStatus.hashCode())) * 31;
        int paymentStatusHash = util.HashCombiner.hashBoolean(this.showSubscriptionPaymentStatus, statusHash, 31);
        int errorFlagHash = util.HashCombiner.hashBoolean(this.isError, paymentStatusHash, 31);
        int countDownHash = util.HashCombiner.hashBoolean(this.startCountDown, errorFlagHash, 31);
        int timerHash = util.HashCombiner.combineInt(this.timerValue, countDownHash, 31);
        int sheetHash = util.HashCombiner.hashBoolean(this.showSheet, timerHash, 31);
        String errorCode = this.errorCode;
        int errorCodeHash = (sheetHash + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        ErrorData errorData = this.errorData;
        int errorDataHash = (errorCodeHash + (errorData == null ? 0 : errorData.hashCode())) * 31;
        int vouchersHash = util.HashCombiner.hashList(this.failedVouchersCode, errorDataHash, 31);
        int attemptsHash = util.HashCombiner.combineInt(this.failedVoucherAttempts, vouchersHash, 31);
        int muidHash = util.HashCombiner.hashString(this.userMuid, attemptsHash, 31);
        SubscriptionOptions subscriptionOptions = this.subscriptionOptions;
        int optionsHash = (muidHash + (subscriptionOptions == null ? 0 : subscriptionOptions.hashCode())) * 31;
        Option selectedPlan = this.selectedPlan;
        int planHash = (optionsHash + (selectedPlan == null ? 0 : selectedPlan.hashCode())) * 31;
        Purchase tempPurchase = this.tempPurchase;
        int purchaseHash = (planHash + (tempPurchase == null ? 0 : tempPurchase.hashCode())) * 31;
        String baseImageUrl = this.baseImageUrl;
        int imageHash = (purchaseHash + (baseImageUrl != null ? baseImageUrl.hashCode() : nullHash)) * 31;
        // Example of the tail: with running total h and hashes p, s and m of packageType,
        // superCellSubscriptionState and paymentMethod, the result is ((p + h) * 31 + s) * 31 + m,
        // wrapping on int overflow like every step.
        int packageHash = (this.packageType.hashCode() + imageHash) * 31;
        int ispStateHash = (this.superCellSubscriptionState.hashCode() + packageHash) * 31;
        return this.paymentMethod.hashCode() + ispStateHash;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in the full constructor's parameter order. Null fields
        // print as null through StringBuilder.append, and the split into two statements does not
        // change the text.
        StringBuilder sbAppend = new StringBuilder("SubscriptionViewState(isLoading=").append(this.isLoading).append(", isRedeemedSuccess=").append(this.isRedeemedSuccess).append(", subscriptionStatus=").append(this.subscriptionStatus).append(", showSubscriptionPaymentStatus=").append(this.showSubscriptionPaymentStatus).append(", isError=").append(this.isError).append(", startCountDown=").append(this.startCountDown).append(", timerValue=").append(this.timerValue).append(", showSheet=").append(this.showSheet).append(", errorCode=").append(this.errorCode).append(", errorData=").append(this.errorData).append(", failedVouchersCode=").append(this.failedVouchersCode).append(", failedVoucherAttempts=").append(this.failedVoucherAttempts).append(", userMuid=").append(this.userMuid).append(", subscriptionOptions=").append(this.subscriptionOptions).append(", selectedPlan=").append(this.selectedPlan).append(", tempPurchase=").append(this.tempPurchase).append(", baseImageUrl=").append(this.baseImageUrl).append(", packageType=").append(this.packageType).append(", superCellSubscriptionState=");
        sbAppend.append(this.superCellSubscriptionState).append(", paymentMethod=").append(this.paymentMethod).append(")");
        return sbAppend.toString();
    }
}
