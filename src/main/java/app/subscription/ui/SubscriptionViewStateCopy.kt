package app.subscription.ui

import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.subscription.ErrorData
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import com.android.billingclient.api.Purchase

/** A copy of the state with the named fields replaced (the Kotlin callers' copy). */
fun SubscriptionViewState.copy(
    isLoading: Boolean = this.isLoading,
    isRedeemedSuccess: Boolean = this.isRedeemedSuccess,
    subscriptionStatus: SubscriptionSheetState? = this.subscriptionStatus,
    showSubscriptionPaymentStatus: Boolean = this.showSubscriptionPaymentStatus,
    isError: Boolean = this.isError,
    startCountDown: Boolean = this.startCountDown,
    timerValue: Int = this.timerValue,
    showSheet: Boolean = this.showSheet,
    errorCode: String? = this.errorCode,
    errorData: ErrorData? = this.errorData,
    failedVouchersCode: List<*> = this.failedVouchersCode,
    failedVoucherAttempts: Int = this.failedVoucherAttempts,
    userMuid: String = this.userMuid,
    subscriptionOptions: SubscriptionOptions? = this.subscriptionOptions,
    selectedPlan: Option? = this.selectedPlan,
    tempPurchase: Purchase? = this.tempPurchase,
    baseImageUrl: String? = this.baseImageUrl,
    packageType: PackageType = this.packageType,
    superCellSubscriptionState: IspSubscriptionState? = this.superCellSubscriptionState,
    paymentMethod: String? = this.paymentMethod,
) = SubscriptionViewState(
    isLoading, isRedeemedSuccess, subscriptionStatus, showSubscriptionPaymentStatus, isError,
    startCountDown, timerValue, showSheet, errorCode, errorData, failedVouchersCode,
    failedVoucherAttempts, userMuid, subscriptionOptions, selectedPlan, tempPurchase, baseImageUrl,
    packageType, superCellSubscriptionState, paymentMethod,
)
