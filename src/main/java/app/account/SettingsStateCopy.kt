package app.account

import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription

/** A copy of the settings state with the named fields replaced (the Kotlin callers' copy). */
internal fun SettingsViewState.copy(
    subscriptionEnDate: String = this.subscriptionEnDate,
    userSubscriptionType: PackageType = this.userSubscriptionType,
    userPhoneNumber: String = this.userPhoneNumber,
    userEmail: String = this.userEmail,
    userMuid: String = this.userMuid,
    baseImageUrl: String = this.baseImageUrl,
    subscription: Subscription? = this.subscription,
    isLoading: Boolean = this.isLoading,
    errorMessage: String? = this.errorMessage,
) = SettingsViewState(subscriptionEnDate, userSubscriptionType, userPhoneNumber, userEmail, userMuid, baseImageUrl, subscription, isLoading, errorMessage)

/** A copy of the logout state with the named fields replaced (the Kotlin callers' copy). */
internal fun LogoutState.copy(
    isLoading: Boolean = this.isLoading,
    isLogoutSuccess: Boolean = this.isLogoutSuccess,
    accountDeleted: Boolean = this.accountDeleted,
    isErrorDeleteAccount: Boolean = this.isErrorDeleteAccount,
    userIsDeletedOnLogout: Boolean = this.userIsDeletedOnLogout,
) = LogoutState(isLoading, isLogoutSuccess, accountDeleted, isErrorDeleteAccount, userIsDeletedOnLogout)
