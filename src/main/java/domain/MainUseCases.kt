package domain

import app1001.common.domain.model.cms.ApplicationConfiguration
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.subscription.IspStateResponse
import app1001.common.domain.model.subscription.IspUserResponse
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.flow.Flow

// The use cases the main view model runs. Each is narrowed from an interactor (package
// interactor); one interactor can back several of them.

interface SessionUseCase {
    suspend fun refresh()
}

/** The status the CMS reports for the app (active, maintenance, ...). */
interface GetApplicationStatusUseCase {
    suspend fun status(): ApplicationStatus
}

/** The configuration fetched from the CMS (menus, start page, feature switches). */
interface GetApplicationConfigurationUseCase {
    suspend fun configuration(): ApplicationConfiguration
}

/** The configuration last fetched, without a request. */
interface GetCachedConfigurationUseCase {
    fun cachedConfiguration(): ApplicationConfiguration
}

interface CheckGeoBlockUseCase {
    /** True when the service is not offered where the device is. */
    suspend operator fun invoke(): Boolean
}

interface DeviceRegistrationUseCase {
    suspend fun register()
}

interface RegisterDeviceUseCase : DeviceRegistrationUseCase

interface SideloadCheckUseCase {
    fun isSideloaded(): Boolean
}

interface ProfileUseCase {
    suspend fun sync()
}

interface RefreshContentUseCase {
    suspend operator fun invoke()
}

interface PlaybackUseCase

interface RefreshUserUseCase {
    suspend operator fun invoke()
}

interface ObserveSubscriptionUseCase {
    operator fun invoke(): Flow<Subscription>
}

interface ActivateIspPremiumUseCase {
    suspend operator fun invoke()

    /** A partner's access that the user's package includes (OSN, TOD). */
    suspend operator fun invoke(provider: ContentProviderType)
}

interface ClaimIspPremiumUseCase {
    suspend operator fun invoke()
}

/** The ISP's account of the user (app.auth.FetchIspUser): its username when the ISP knows one. */
interface GetIspUserInfoUseCase {
    suspend operator fun invoke(userInfoUrl: String, token: String): Result<IspUserResponse>
}

interface IspAutoLoginUseCase {
    /** Logs in at the ISP's auto-login address; the result is the ISP token. */
    suspend operator fun invoke(autoLoginUrl: String): Result<String>
}

interface GetIspResponseUseCase {
    suspend operator fun invoke(): Result<ISPResponse>

    /** The latest ISP status, as FetchIspStatusCoroutine reads it. */
    suspend fun loadLatest(): Result<ISPResponse> = invoke()
}

interface CheckIspEligibilityUseCase {
    suspend operator fun invoke(username: String, ispName: String): Result<IspStateResponse>
}

interface GetSafeModeStatusUseCase {
    suspend operator fun invoke(): Result<Boolean>
}

interface SetSafeModeUseCase {
    suspend operator fun invoke(enabled: Boolean): Result<Unit>
}

interface FamilyModeUseCase {
    suspend fun disable()
}

interface UserAccountUseCase {
    suspend fun refresh()
}

interface GracePeriodUseCase {
    suspend fun refresh()
}

/** Emits whenever the allowed content rating changes. */
interface ContentRatingController {
    val contentRating: Flow<Any?>

    /** The content the rating prompt asks about, each time it is set: (its rating id, its title). */
    val contentToRate: Flow<Pair<String, String>>

    /** Sends the user's answer to the prompt for this rating id (RatingSubmitContinuation). */
    suspend fun submitRating(ratingId: String, rating: Rating)

    /** Sends a prompt closed without a rating: dismissed, or to ask again later. */
    suspend fun submitRating(ratingId: String, status: RatingStatus)

    /** The user's stored rating with this id (ProfileRefreshContinuation). */
    suspend fun fetchRating(ratingId: String)
}

interface WatchProgressUseCase {
    suspend fun save(position: Long, duration: Long)
}
