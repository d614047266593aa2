/*
 * Turns each subscription screen event into view-model state updates, analytics calls and
 * background jobs. Every branch reads and writes the receiver's shared state flow, so the order of
 * update calls within a branch decides what the UI observes. Longer work runs in coroutines
 * launched on the receiver's scope: the ISP eligibility check, voucher redemption, active
 * subscription loading, purchase verification and the countdown timer. ClickContinue and
 * RetryPayment rely on a plan already being selected in state, set by SetupPlans or
 * UpdateSelectedPlan.
 */
package app.subscription.ui

import app.common.flow.scopeOf
import app1001.common.domain.model.cms.Header
import app1001.common.domain.model.cms.Option
import app1001.common.domain.model.cms.OptionType
import app1001.common.domain.model.cms.PeriodType
import app1001.common.domain.model.cms.Plans
import app1001.common.domain.model.cms.Price
import app1001.common.domain.model.cms.PriceUnit
import app1001.common.domain.model.cms.SubscriptionOptions
import app1001.common.domain.model.subscription.ErrorData
import app1001.common.domain.model.subscription.PackageType
import di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SubscriptionEventHandler(
    private val receiver: SubscriptionViewModel,
) : (SubscriptionEvent) -> Unit {

    override fun invoke(action: SubscriptionEvent) {
        when (action) {
            is SetupPlans -> {
                // The ISP state is stored first because the plan type and eligibility checks below
                // read it back from state.
                receiver.state.update { it.copy(superCellSubscriptionState = action.superCellSubscriptionState) }
                val plansScreen = receiver.configurationProvider.getConfiguration().androidSubscriptionPlansScreenV2
                // The ISP plan is shown as free: every price unit carries a zero amount.
                val price = Price(
                    PriceUnit(0.0, "IQD", "0.00"),
                    PriceUnit(0.0, "$", "0.00"),
                    PriceUnit(0.0, "$", "0.00"),
                )
                // Maps the ISP package code to a plan type key, for example PackageType.Sport
                // gives sportsPackage; any other code falls back to subscription_isp.
                val planType = when (receiver.state.value.superCellSubscriptionState.ispSubscriptionPackageCode) {
                    PackageType.Entertainment -> "entertainmentPackage"
                    PackageType.Sport -> "sportsPackage"
                    PackageType.Ultimate -> "ultimatePackage"
                    else -> "subscription_isp"
                }
                // The ISP option borrows tags and partners from the first configured option, or
                // gets null when no options are configured.
                val tags = plansScreen.subscriptionOptions?.options?.firstOrNull()?.tags
                val partners = plansScreen.subscriptionOptions?.options?.firstOrNull()?.partners
                val ispPlans = Plans(
                    listOf(
                        Option("", partners, PeriodType.monthly, null, price, planType, OptionType.subscription, true, tags)
                    ),
                    "super_cell",
                )
                val ispHeader = Header(
                    plansScreen.header?.description ?: "",
                    plansScreen.header?.subtitle ?: "",
                    "subscription_isp",
                )
                // Eligibility needs a non-empty user name and the exact state string ELIGIBLE;
                // ClickContinue repeats the same check.
                val ispState = receiver.getStateFlow().value.superCellSubscriptionState
                // Eligible ISP users get the single ISP plan, everyone else the configured plans
                val subscriptionOptions = if (ispState.ispUserName.isNotEmpty() && ispState.ispUserState == "ELIGIBLE") {
                    SubscriptionOptions(
                        plansScreen.actionButton,
                        plansScreen.closeButton,
                        ispHeader,
                        ispPlans,
                        plansScreen.globalFeatures,
                    )
                } else {
                    plansScreen
                }
                // Picks the first option whose isDefault is not true, null included, else index 0:
                // with isDefault values [true, false] the selection is index 1, with [true, true]
                // it falls back to 0.
                val selectedIndex = subscriptionOptions.subscriptionOptions?.options
                    ?.indexOfFirst { it.isDefault != true }
                    ?.takeIf { it != -1 } ?: 0
                val selectedPlan = subscriptionOptions.subscriptionOptions?.options?.get(selectedIndex)
                // Options and selection are written in one update so the UI does not pair a
                // selection with a different option list.
                receiver.state.update { it.copy(subscriptionOptions = subscriptionOptions, selectedPlan = selectedPlan) }
            }

            is UpdateSelectedPlan -> {
                val selectedPlan = action.plan
                receiver.state.update { it.copy(selectedPlan = selectedPlan) }

                // Voucher plans and regular plans log different analytics events; only regular
                // plans include the plan id.
                if (action.plan.type == OptionType.redeemVoucher) {
                    AppContainer.analytics().track { name = "voucher_selected" }
                } else {
                    AppContainer.analytics().track { name = "svod_plan_confirmed"; addProperty("planId", action.plan.planId.toString()) }
                }
            }

            is ClickContinue -> {
                // Users who are not logged in are sent to the login screen instead of continuing.
                if (receiver.userRepository.isLoggedIn()) {
                    val showVoucherSheet = action.show
                    val plan = receiver.getStateFlow().value.selectedPlan

                    if (plan?.type == OptionType.redeemVoucher) {
                        if (showVoucherSheet) { // Opening the sheet? Reset previous errors
                            receiver.state.update {
                                it.copy(
                                    isError = false,
                                    isRedeemedSuccess = false,
                                    errorCode = "UNKNOWN",
                                    errorData = ErrorData(),
                                    isLoading = false,
                                )
                            }
                        }
                        // The show flag both decides whether errors are reset and sets sheet
                        // visibility, so a false value just closes the sheet.
                        receiver.state.update { it.copy(showSheet = showVoucherSheet) }
                        AppContainer.analytics().track { name = "voucher_selected" }
                    } else {
                        val ispState = receiver.getStateFlow().value.superCellSubscriptionState
                        // Eligible ISP users skip billing and go through CheckIspEligibilityJob;
                        // isLoading is set here and the job itself does not clear it.
                        if (ispState.ispUserName.isNotEmpty() && ispState.ispUserState == "ELIGIBLE") {
                            AppContainer.analytics().report("supercell_select_free_plan")
                            receiver.state.update { it.copy(isLoading = true) }
                            AppContainer.scopeOf(receiver).launch(block = CheckIspEligibilityJob(receiver))
                        } else {
                            receiver.state.update { it.copy(isLoading = true, isError = false) }
                            // Relies on a plan having been selected earlier by SetupPlans or
                            // UpdateSelectedPlan.
                            val selectedPlan = receiver.state.value.selectedPlan!!
                            receiver.billingClient.startPurchase(action.activity, selectedPlan)
                        }
                        // Runs after both the ISP and billing paths, logging the current plan id,
                        // or the text null when no plan is selected.
                        AppContainer.analytics().track {
                            name = "svod_plan_confirmed"
                            addProperty("planId", receiver.getStateFlow().value.selectedPlan?.planId.toString())
                        }
                    }
                } else {
                    receiver.emit(GoToLoginScreen.INSTANCE)
                }
            }

            is ToggleVoucherSheet -> {
                // Only hides the sheet; error and loading fields stay as they are.
                receiver.state.update { it.copy(showSheet = false) }
            }

            is ActivateVoucher -> {
                val voucherCode = action.voucher
                // Redemption runs on the receiver's scope, so it continues after this call
                // returns.
                AppContainer.scopeOf(receiver).launch(block = RedeemVoucherJob(receiver, voucherCode))
            }

            RestartTimer.INSTANCE -> {
                // Seeds the countdown from errorData.remainingTime truncated to whole seconds:
                // 12.7 becomes 12, and a missing value gives 0.
                val initialTimer = receiver.getStateFlow().value.errorData?.remainingTime?.toFloat()?.toInt() ?: 0
                // Cancels any running countdown so two loops never decrement the same timer value.
                receiver.job?.cancel()
                receiver.state.update { it.copy(startCountDown = true, timerValue = 0) }
                // Because timerValue was just set to 0, this check passes and the new start value
                // is applied.
                if (receiver.getStateFlow().value.timerValue == 0) {
                    receiver.state.update { it.copy(timerValue = initialTimer) }
                }
                receiver.job?.cancel()
                // The loop ticks once a second: a start of 3 reaches 0 after about three seconds
                // and then clears startCountDown. A start of 0 skips the loop and leaves
                // startCountDown true.
                receiver.job = AppContainer.scopeOf(receiver).launch(Dispatchers.IO) {
                    while (this@launch.isActive && receiver.getStateFlow().value.timerValue > 0) {
                        delay(1000)
                        receiver.state.update { it.copy(timerValue = it.timerValue - 1) }

                        if (receiver.getStateFlow().value.timerValue == 0) {
                            receiver.state.update { it.copy(startCountDown = false) }
                        }
                    }
                }
            }

            ValidateVoucherActiveSubscriptions.INSTANCE -> {
                // loadActiveSubscription suspends, so it runs in a coroutine on the receiver's
                // scope.
                AppContainer.scopeOf(receiver).launch {
                    receiver.loadActiveSubscription()
                }
            }

            CancelSubscriptionFlow.INSTANCE -> {
                // Leaves the payment flow by hiding the payment status and ending loading.
                receiver.state.update {
                    it.copy(
                        isLoading = false,
                        showSubscriptionPaymentStatus = false,
                    )
                }
            }

            is RetryPayment -> {
                AppContainer.analytics().report("svod_retry_payment")
                receiver.state.update { it.copy(isLoading = true, showSubscriptionPaymentStatus = false, isError = false) }
                val tempPurchase = receiver.state.value.tempPurchase
                // After a server error with a saved purchase, that purchase is verified again
                // instead of starting a new billing flow; otherwise billing restarts with the
                // selected plan.
                if (receiver.getStateFlow().value.subscriptionStatus == ServerErrorRetry.INSTANCE && tempPurchase != null) {
                    AppContainer.scopeOf(receiver).launch {
                        receiver.verifyPurchase(tempPurchase)
                    }
                } else {
                    receiver.billingClient.startPurchase(action.activity, receiver.getStateFlow().value.selectedPlan!!)
                }
            }
        }
    }
}
