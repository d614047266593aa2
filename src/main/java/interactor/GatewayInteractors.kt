package interactor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.api.endpoints.AuthRemoteDataSource
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import datasource.SubscriptionDataRepository
import device.VpnDetector
import domain.ContentRatingController
import app.auth.AuthRepository
import app.account.usecase.SignUpUseCase
import app.flow.emit.PreferencesRepository
import details.viewstate.StoredPackageType
import app.auth.AuthTokenFunction
import app.auth.FetchIspState
import app.auth.FetchIspUser
import app.auth.SubmitRatingFunction
import app.account.usecase.ContentPresenter
import app1001.common.domain.model.rating.Rating
import app1001.common.domain.model.rating.RatingStatus
import timber.log.Timber
import app1001.common.domain.model.subscription.IspStateResponse
import app1001.common.domain.model.subscription.IspUserResponse
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import domain.RegisterDeviceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import platform.InstallSourceChecker

// The main view model's interactors over the app's gateway client (AuthRemoteDataSource) and the
// stored tokens, as the graph (app.bootstrap.AppComponent) builds them for the start.

/** The guest session: the muid and guest tokens are fetched when none are stored. */
class GatewaySessionInteractor(private val api: AuthRemoteDataSource) : SessionInteractor {
    override suspend fun refresh() = api.syncMuid()
}

/** Registers this device with the gateway (no push token yet). */
class GatewayDeviceRegistration(
    private val api: AuthRemoteDataSource,
    private val deviceInfo: DeviceInfo,
) : RegisterDeviceUseCase {
    override suspend fun register() = api.registerDevice(deviceInfo, null)
}

/**
 * The user's package as the subscription code stores it (app.account2.SubscriptionRepositoryImpl's
 * fetchActiveSubscription, through [profile]: the start's refresh, a purchase, a voucher, an ISP claim,
 * a restore) and the other screens read it (StoredPackageType); the free package while none is stored.
 */
class GatewaySubscriptions(private val profile: SignUpUseCase, private val preferences: PreferencesRepository) :
    SubscriptionDataRepository, SubscriptionInteractor, GracePeriodInteractor {
    private val subscription = MutableStateFlow<Subscription?>(null)
    override val packageType: Flow<PackageType> = StoredPackageType.flow(preferences)

    // Off the main thread: the read goes through the gateway client that the sign-in shares, and a guest's 401 makes
    // it refresh the tokens under the bearer provider's lock; resumed on the main thread, that lock waited for it
    // while the main thread waited for the lock (a sign-in's call blocking it).
    override suspend fun refresh() = withContext(Dispatchers.IO) {
        subscription.value = profile.fetchProfile().getOrNull()?.subscriptions?.firstOrNull() ?: Subscription()
    }

    override fun currentPackageType(): PackageType = StoredPackageType.value(preferences)

    override fun isSubscribed(): Boolean = currentPackageType() != PackageType.Free

    override fun invoke(): Flow<Subscription> = subscription.filterNotNull()
}

/** The user's account and profile: the subscription is read again. */
class GatewayUserInteractor(private val subscriptions: GatewaySubscriptions) :
    IspUserInteractor, ProfileInteractor, ContentInteractor {
    override suspend fun invoke() = subscriptions.refresh()

    override suspend fun refresh() = subscriptions.refresh()

    override suspend fun sync() = subscriptions.refresh()

    /** The ISP's user behind the connection, asked at the ISP's address with its token. */
    override suspend fun invoke(userInfoUrl: String, token: String): Result<IspUserResponse> = FetchIspUser(token, userInfoUrl)()
}

/** The ISP's premium package: activation and the eligibility of the ISP's user. */
class GatewayIspInteractor(private val api: AuthRemoteDataSource, private val repository: AuthRepository) : IspInteractor {
    override suspend fun invoke() {
        api.activateIsp()
    }

    override suspend fun invoke(provider: ContentProviderType) = api.activatePartner(if (provider == ContentProviderType.OSN) 0 else 1)

    /** The gateway's ISP state of the ISP's user (app.auth.FetchIspState). */
    override suspend fun invoke(username: String, ispName: String): Result<IspStateResponse> =
        FetchIspState(repository, username, ispName)()
}

/** Claims the ISP's premium subscription for the user. */
class GatewayIspClaimInteractor(private val api: AuthRemoteDataSource) : IspClaimInteractor {
    override suspend fun invoke() {
        api.activateIspSubscription()
    }
}

/** The ISP the device reaches the gateway through. */
class GatewayIspLoginInteractor(private val api: AuthRemoteDataSource) : IspLoginInteractor {
    /** The ISP's token from its auto-login address (app.auth.AuthTokenFunction). */
    override suspend fun invoke(autoLoginUrl: String): Result<String> =
        coroutineScope { with(AuthTokenFunction(autoLoginUrl)) { invoke() } }

    override suspend fun invoke(): Result<ISPResponse> = runCatching { api.getIspInfo() }
}

/** Safe (family) mode as the gateway reports and stores it. */
class GatewaySafeModeInteractor(private val api: AuthRemoteDataSource) :
    SafeModeStatusInteractor, SafeModeInteractor, FamilyModeInteractor {
    private val enabled = MutableStateFlow<Boolean?>(null)

    /** Each safe-mode value read or set: the allowed content rating changed (GatewayContentRating). */
    val contentRating: Flow<Any?> = enabled.filterNotNull()

    override suspend fun invoke(): Result<Boolean> =
        runCatching { api.getSafeMode().value.equals("ON", ignoreCase = true) }.onSuccess { enabled.value = it }

    /** Stores the user's safe mode on the gateway ("ON" / "OFF"), then emits it. */
    override suspend fun invoke(enabled: Boolean): Result<Unit> = runCatching {
        api.setSafeMode(if (enabled) "ON" else "OFF")
        this.enabled.value = enabled
    }

    override suspend fun disable() {
        enabled.value = false
    }
}

/**
 * The main view model's rating controller: the allowed content rating follows safe mode; the rating prompt's
 * content comes from [presenter], and its answers go to the gateway's ratings (app.auth.SubmitRatingFunction,
 * RatingClient.fetchRating).
 */
class GatewayContentRating(
    safeMode: GatewaySafeModeInteractor,
    private val repository: AuthRepository,
    presenter: ContentPresenter,
) : ContentRatingController {
    override val contentRating: Flow<Any?> = safeMode.contentRating

    override val contentToRate: Flow<Pair<String, String>> = presenter.contentToRate

    override suspend fun submitRating(ratingId: String, rating: Rating) {
        coroutineScope { with(SubmitRatingFunction(repository, ratingId, RatingStatus.Rated, rating.index)) { invoke() } }
            .onFailure { Timber.d(it) }
    }

    override suspend fun submitRating(ratingId: String, status: RatingStatus) {
        coroutineScope { with(SubmitRatingFunction(repository, ratingId, status, 0)) { invoke() } }
            .onFailure { Timber.d(it) }
    }

    override suspend fun fetchRating(ratingId: String) {
        runCatching { repository.getRatingApiClient().fetchRating(ratingId) }.onFailure { Timber.d(it) }
    }
}

/** Playback and the last watch progress of the main screen's player. */
class MainPlaybackInteractor : PlaybackInteractor, MediaInteractor, WatchProgressInteractor {
    val progress = MutableStateFlow(0L to 0L)

    override suspend fun save(position: Long, duration: Long) {
        progress.value = position to duration
    }
}

/** A VPN is the active network's transport. */
class NetworkVpnDetector(private val connectivityManager: ConnectivityManager) : VpnDetector {
    override fun isVpnActive(): Boolean = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}

/** Sideloaded when no store is recorded as the installer. */
class PackageInstallSourceChecker(private val context: Context) : InstallSourceChecker {
    override fun isSideloaded(): Boolean {
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
        return installer == null
    }
}
