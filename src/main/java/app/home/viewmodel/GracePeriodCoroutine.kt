/*
 * Loads the default subscriptions through vpnRepository, cast to DownloadRepositoryAdapter, and
 * takes the first one whose payment method is "isp". It publishes a MainActivityState with that
 * subscription's name, its expiry and an optional expired-grace alert. Failures are only logged,
 * and without an ISP subscription nothing is published.
 */
package app.home.viewmodel

import app.account.usecase.DownloadRepositoryAdapter
import app1001.common.domain.model.isp.GracePeriodStatus
import java.time.LocalDateTime
import timber.log.Timber

/** Coroutine that checks whether the grace period of the ISP subscription has expired. */
internal class GracePeriodCoroutine(private val viewModel: MainViewModel, private val startTime: LocalDateTime) {

    suspend operator fun invoke() {
        (viewModel.vpnRepository as DownloadRepositoryAdapter).loadDefault().onSuccess { response ->
            val activeIsp = response.subscriptions?.firstOrNull { it?.paymentMethod == "isp" } ?: return@onSuccess

            val expiryDate = activeIsp.expiryDate?.let { app.grace.k_2.g2(it) }
            val ispName = activeIsp.ispName.orEmpty()
            var expiredGracePeriod: GracePeriodStatus.ExpiredGracePeriod? = null
            // The alert is kept only when startTime is after the expiry and the repository allows
            // it for this flag key; for example, an expiry of yesterday, a start of now and an
            // allowed key give ExpiredGracePeriod(ispName).
            if (expiryDate != null && startTime.isAfter(expiryDate)) {
                val gracePeriod = GracePeriodStatus.ExpiredGracePeriod(ispName)
                if (viewModel.appStateRepository.shouldShowGracePeriodAlert(gracePeriod.flagKey)) {
                    expiredGracePeriod = gracePeriod
                }
            }
            // Published even without an alert, with expiredGracePeriod null and ispName empty when
            // the name is absent.
            viewModel.authStateFlow.value = MainActivityState(expiredGracePeriod, ispName, expiryDate)
        }.onFailure { exception -> Timber.d(exception) }
    }
}
