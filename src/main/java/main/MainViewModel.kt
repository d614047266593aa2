/*
 * Keeps the main screen's state as a set of StateFlows and Channels, and turns the activity's
 * actions and screen events into use-case calls. The constructor receives interactors and stores
 * each one under a narrower use-case type. init then starts several things: the content refresh,
 * the configuration load followed by the safe-mode lookup, and collectors for the subscription,
 * sign-in changes, content ratings and the ISP status. processEvent maps MainActivityEvent actions
 * onto MainEvent values, and onEvent handles those by updating flows or launching coroutines in
 * viewModelScope. Watch-progress saves run in a separate backgroundScope, and the ISP path runs
 * auto-login, then user info, then the eligibility check, each step writing ispSubscriptionState.
 */
package main

import session.SessionHandler

import androidx.lifecycle.viewModelScope

import app1001.common.domain.model.AuthState
import app1001.common.domain.model.Media
import app1001.common.domain.model.cms.ApplicationStatus
import app1001.common.domain.model.cms.SpecialPagesEntries
import app1001.common.domain.model.device.DeviceInfo
import app1001.common.domain.model.isp.ContentProviderType
import app1001.common.domain.model.isp.ISPActivationState
import app1001.common.domain.model.isp.ISPResponse
import app1001.common.domain.model.safeMode.SafeModeActivationState
import app1001.common.domain.model.subscription.EligibilityStatus
import app1001.common.domain.model.subscription.IspSubscriptionState
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription

import base.BaseViewModel
import connectivity.NoNetwork
import i7.LocalAnalyticsDataSourceHelper
import data.SubscriptionRepository
import datasource.SubscriptionDataRepository
import destination.NavigationTarget
import destination.NoNavigationTarget
import device.ConnectivityManager
import device.VpnDetector
import domain.ActivateIspPremiumUseCase
import domain.CheckGeoBlockUseCase
import domain.CheckIspEligibilityUseCase
import domain.ClaimIspPremiumUseCase
import domain.ContentRatingController
import domain.DeviceRegistrationUseCase
import domain.FamilyModeUseCase
import domain.GetApplicationConfigurationUseCase
import domain.GetApplicationStatusUseCase
import domain.GetCachedConfigurationUseCase
import domain.GetIspResponseUseCase
import domain.GetIspUserInfoUseCase
import domain.GetSafeModeStatusUseCase
import domain.GracePeriodUseCase
import domain.IspAutoLoginUseCase
import domain.ObserveSubscriptionUseCase
import domain.PlaybackUseCase
import domain.ProfileUseCase
import domain.RefreshContentUseCase
import domain.RefreshUserUseCase
import domain.RegisterDeviceUseCase
import domain.SessionUseCase
import domain.SetSafeModeUseCase
import domain.SideloadCheckUseCase
import domain.UserAccountUseCase
import domain.WatchProgressUseCase
import interactor.ApplicationConfigInteractor
import interactor.AuthStateInteractor
import interactor.ContentInteractor
import interactor.FamilyModeInteractor
import interactor.GeoBlockInteractor
import interactor.GracePeriodInteractor
import interactor.IspClaimInteractor
import interactor.IspInteractor
import interactor.IspLoginInteractor
import interactor.IspUserInteractor
import interactor.MediaInteractor
import interactor.PlaybackInteractor
import interactor.ProfileInteractor
import interactor.SafeModeInteractor
import interactor.SafeModeStatusInteractor
import interactor.SessionInteractor
import interactor.SubscriptionInteractor
import interactor.WatchProgressInteractor
import layout.ScreenMode
import lifecycle.ApplicationObserver
import startup.StartupState as ContainersViewState
import app.home.viewmodel.ActivateViaIspClicked
import app.home.viewmodel.CheckForceUpdate
import app.home.viewmodel.DismissISPDialog
import app.home.viewmodel.ActivateOsnClicked
import app.home.viewmodel.ActivateTodClicked
import app.home.viewmodel.DismissOSNDialog
import app.home.viewmodel.DismissTODDialog
import app.home.viewmodel.LogFamilyModeActivation
import app.home.viewmodel.LogSearchStartedEvent
import app.home.viewmodel.LogAppLaunch
import di.AppContainer
import app.home.viewmodel.AppLaunchTracker
import app.home.viewmodel.OnCloseTodPopup
import app.home.viewmodel.OsnAccessStartedTracker
import app.home.viewmodel.TodSportAccessTracker
import app.analytics2.TrackingEvent
import app1001.common.domain.model.isp.ISPActivationEffect
import app.home.viewmodel.logAppLaunchLambda
import app.home.viewmodel.LogSuperCellExitDialog
import app.home.viewmodel.LogSuperCellGoToApp
import app.home.viewmodel.MainActivityEvent
import app.home.viewmodel.PackageState
import app.home.viewmodel.PlayMediaCoroutine
import app.home.viewmodel.FetchIspStatusCoroutine
import app.home.viewmodel.clearGracePeriodLambda
import app.home.viewmodel.gracePeriodStatusLambda
import i7.LocalUserAuthDataSource
import app.home.viewmodel.playMediaLambda
import app.home.viewmodel.OnConfirmProceedToLoginDialog
import app.home.viewmodel.OnExitFamilyModeDialog
import app.home.viewmodel.ReloadConfiguration
import app.home.viewmodel.DismissRatingDialog
import app.home.viewmodel.OnAskRatingLater
import app.home.viewmodel.OnCloseGracePeriodBottomSheet
import app.home.viewmodel.RatingSubmitContinuation
import app.home.viewmodel.SearchQueryCollector
import app.home.viewmodel.StartSubscriptionFlow
import app.home.viewmodel.SubmitRating
import app.home.viewmodel.SubscriptionRequired
import app.search.SearchState
import app1001.common.domain.model.rating.RatingStatus
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.flow
import navigation.BottomBarState
import navigation.DialogState
import navigation.NavMenuToNavigationItemMapper
import navigation.RouteMapToSubNavigationItemMapper
import platform.InstallSourceChecker
import resources.StringResourceProvider
import tracking.analyticsTracker
import versioning.parseVersion

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Several parameters share a type: three ApplicationConfigInteractor, three IspUserInteractor, two
 * IspLoginInteractor and two IspInteractor. Swapping two of them still compiles, so their
 * positions decide which use-case field each one fills below.
 */
class MainViewModel(
    ioDispatcher: CoroutineDispatcher,
    private val applicationObserver: ApplicationObserver,
    private val sessionHandler: SessionHandler,
    val connectivityManager: ConnectivityManager,
    sessionInteractor: SessionInteractor,
    applicationStatusInteractor: ApplicationConfigInteractor,
    applicationConfigurationInteractor: ApplicationConfigInteractor,
    geoBlockInteractor: GeoBlockInteractor,
    registerDeviceUseCase: RegisterDeviceUseCase,
    installSourceChecker: InstallSourceChecker,
    private val navMenuToNavigationItemMapper: NavMenuToNavigationItemMapper,
    private val routeMapToSubNavigationItemMapper: RouteMapToSubNavigationItemMapper,
    profileInteractor: ProfileInteractor,
    private val stringResourceProvider: StringResourceProvider,
    contentInteractor: ContentInteractor,
    playbackInteractor: PlaybackInteractor,
    subscriptionDataRepository: SubscriptionDataRepository,
    refreshUserInteractor: IspUserInteractor,
    val localAnalyticsDataSourceHelper: LocalAnalyticsDataSourceHelper,
    cachedConfigurationInteractor: ApplicationConfigInteractor,
    subscriptionInteractor: SubscriptionInteractor,
    ispPremiumInteractor: IspInteractor,
    ispClaimInteractor: IspClaimInteractor,
    ispUserInfoInteractor: IspUserInteractor,
    ispAutoLoginInteractor: IspLoginInteractor,
    ispResponseInteractor: IspLoginInteractor,
    ispEligibilityInteractor: IspInteractor,
    safeModeStatusInteractor: SafeModeStatusInteractor,
    safeModeInteractor: SafeModeInteractor,
    familyModeInteractor: FamilyModeInteractor,
    private val deviceInfo: DeviceInfo,
    mediaInteractor: MediaInteractor,
    val vpnDetector: VpnDetector,
    val contentRatingController: ContentRatingController,
    authStateInteractor: AuthStateInteractor,
    userAccountInteractor: IspUserInteractor,
    watchProgressInteractor: WatchProgressInteractor,
    gracePeriodInteractor: GracePeriodInteractor,
    /** Where the grace-period alerts' dismissals are kept (GracePeriodStatusLambda, ClearGracePeriodLambda). */
    @JvmField val authRepository: LocalUserAuthDataSource,
) : BaseViewModel<MainScreenState>() {

    // Each interactor is kept only through the use-case interface it is assigned to, and the plain
    // constructor parameters are not kept as properties. The rest of the class therefore calls,
    // for example, getApplicationStatus() and getCachedConfiguration() on objects of the same
    // interactor type.
    private val sessionUseCase: SessionUseCase = sessionInteractor
    private val getApplicationStatus: GetApplicationStatusUseCase = applicationStatusInteractor
    private val getApplicationConfiguration: GetApplicationConfigurationUseCase = applicationConfigurationInteractor
    private val checkGeoBlock: CheckGeoBlockUseCase = geoBlockInteractor
    private val deviceRegistrationUseCase: DeviceRegistrationUseCase = registerDeviceUseCase
    private val sideloadCheck: SideloadCheckUseCase = installSourceChecker
    private val profileUseCase: ProfileUseCase = profileInteractor
    private val refreshContentUseCase: RefreshContentUseCase = contentInteractor
    private val playbackUseCase: PlaybackUseCase = playbackInteractor
    private val subscriptionRepository: SubscriptionRepository = subscriptionDataRepository
    private val refreshUser: RefreshUserUseCase = refreshUserInteractor
    private val getCachedConfiguration: GetCachedConfigurationUseCase = cachedConfigurationInteractor
    private val observeSubscription: ObserveSubscriptionUseCase = subscriptionInteractor
    private val activateIspPremium: ActivateIspPremiumUseCase = ispPremiumInteractor
    private val claimIspPremium: ClaimIspPremiumUseCase = ispClaimInteractor
    private val getIspUserInfo: GetIspUserInfoUseCase = ispUserInfoInteractor
    private val ispAutoLogin: IspAutoLoginUseCase = ispAutoLoginInteractor
    private val getIspResponse: GetIspResponseUseCase = ispResponseInteractor
    private val checkIspEligibilityUseCase: CheckIspEligibilityUseCase = ispEligibilityInteractor
    private val getSafeModeStatus: GetSafeModeStatusUseCase = safeModeStatusInteractor
    private val setSafeModeUseCase: SetSafeModeUseCase = safeModeInteractor
    private val familyModeUseCase: FamilyModeUseCase = familyModeInteractor
    private val userAccountUseCase: UserAccountUseCase = userAccountInteractor
    private val watchProgressUseCase: WatchProgressUseCase = watchProgressInteractor
    private val gracePeriodUseCase: GracePeriodUseCase = gracePeriodInteractor

    // Holds the most recent watch-progress save. Each UpdateWatchProgress cancels it before
    // launching the next, so only the newest position keeps writing.
    private var watchProgressJob: Job? = null
    // Set when media is selected for playing, and read by DialogConfirmed, which sends it to
    // playbackEvents again. Nothing clears it after playback, so a later confirmation replays the
    // last selected media.
    var currentMedia: Media? = null

    // BaseViewModel's state. It is also handed out writable under the name ispActivationStateFlow,
    // so code outside this class can replace it.
    override val mutableState: MutableStateFlow<MainScreenState> =
        MutableStateFlow(MainScreenState(null, "", null))

    // catch turns an upstream failure into a single Anonymous emission, after which the flow ends
    // and the value stays Anonymous. Eagerly starts collection at construction, so
    // loadConfiguration and the sign-in collector in init can read a value at once.
    @JvmField
    val authState: StateFlow<AuthState> = authStateInteractor.observeAuthState()
        .catch { emit(AuthState.Anonymous) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, AuthState.Anonymous)

    // Lazily starts collecting the repository flow only when the first subscriber appears. Until
    // then the value is the currentPackageType() snapshot taken at construction, and that is what
    // reads such as the ActivateIspPremium analytics see.
    @JvmField
    val packageType: StateFlow<PackageType> = subscriptionDataRepository.packageType
        .stateIn(viewModelScope, SharingStarted.Lazily, subscriptionDataRepository.currentPackageType())

    // Watch progress is saved outside the view model scope so it survives screen changes
    private val backgroundScope = CoroutineScope(ioDispatcher + SupervisorJob())

    // The initial screen state is built positionally: status starts as NO_OP, the lists start
    // empty, and the subscribed flag is read once from the repository here. loadConfiguration
    // later overwrites the status, navigation and version fields through updateUiState.
    private val _uiState = MutableStateFlow(
        ContainersViewState(
            "",
            ApplicationStatus.NO_OP,
            emptyMap(),
            ScreenMode.DEFAULT,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            true,
            true,
            "",
            "",
            true,
            SpecialPagesEntries(),
            false,
            10L,
            subscriptionDataRepository.isSubscribed(),
            "",
            ""
        )
    )
    // Read-only view; writes go through updateUiState so that each transform is applied
    // atomically.
    val uiState: StateFlow<ContainersViewState> = _uiState.asStateFlow()

    // Starts hidden with an empty title/body pair, and the three dialog events reset it to exactly
    // this value.
    private val _dialogState = MutableStateFlow(DialogState(false, "" to ""))
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    private val _bottomBarState = MutableStateFlow(BottomBarState(false, false, false))
    val bottomBarState: StateFlow<BottomBarState> = _bottomBarState.asStateFlow()

    // Starts at NoNavigationTarget and is replaced by Navigate and DialogActionSelected. A
    // StateFlow drops a write equal to its current value, so navigating twice to an equal target
    // emits only once.
    private val _navigationTarget = MutableStateFlow<NavigationTarget>(NoNavigationTarget)
    val navigationTarget: StateFlow<NavigationTarget> = _navigationTarget.asStateFlow()

    // Written by ActivateContentProvider, activatePartner, TodActivationClosed,
    // IspActivationFailed and resetIspActivation. It is also exposed writable as activationState.
    private val _ispActivationState = MutableStateFlow(ISPActivationState())
    val ispActivationState: StateFlow<ISPActivationState> = _ispActivationState.asStateFlow()

    // A buffered channel read through receiveAsFlow: each media item reaches one collector only,
    // and once the buffer is full, sends suspend rather than drop items. Both sendEvent and
    // DialogConfirmed send here.
    private val _playbackEvents = Channel<Media>(Channel.BUFFERED)
    val playbackEvents: Flow<Media> = _playbackEvents.receiveAsFlow()

    // Filled by the ISP chain (fetchIspUser, then checkIspEligibility) and partly cleared by
    // IspPremiumDialogDismissed.
    private val _ispSubscriptionState = MutableStateFlow(IspSubscriptionState())
    val ispSubscriptionState: StateFlow<IspSubscriptionState> = _ispSubscriptionState.asStateFlow()

    private val _premiumContentEvents = Channel<Media>(Channel.BUFFERED)
    val premiumContentEvents: Flow<Media> = _premiumContentEvents.receiveAsFlow()

    // SetLoading writes this flag, setSafeMode clears it on both outcomes, and TodActivationClosed
    // reads it to pick an analytics event. It is also exposed writable as loading.
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _safeModeState = MutableStateFlow(SafeModeActivationState())
    val safeModeState: StateFlow<SafeModeActivationState> = _safeModeState.asStateFlow()

    // The same flow is also exposed writable as familyModeFlow, so a write through either name
    // shows up in both.
    private val _showLoginPrompt = MutableStateFlow(false)
    val showLoginPrompt: StateFlow<Boolean> = _showLoginPrompt.asStateFlow()

    private val _isFullscreen = MutableStateFlow(false)
    val isFullscreen: StateFlow<Boolean> = _isFullscreen.asStateFlow()

    // Computed by CheckForUpdate. While it is true, eligibility results keep the ISP premium
    // dialog hidden.
    private val _isUpdateRequired = MutableStateFlow(false)
    val isUpdateRequired: StateFlow<Boolean> = _isUpdateRequired.asStateFlow()

    // Starts as a default Subscription and is replaced by each emission of observeSubscription
    // collected in init. The grace-period check runs on every value this flow holds, which can
    // include that initial default.
    private val _subscription = MutableStateFlow(Subscription())
    val subscription: StateFlow<Subscription> = _subscription.asStateFlow()

    // Property initializers and init blocks run in textual order. These collectors therefore see
    // the flows declared above them, and the second init block further down starts only after
    // searchStateFlow exists.
    init {
        // Launches the content refresh immediately, without waiting for the configuration load
        // started next.
        refreshContent()
        // The safe mode lookup reads enableSafeMode from the cached configuration, so it runs once that is loaded.
        viewModelScope.launch { loadConfiguration(); checkSafeModeStatus(false) }
        // Mirrors the subscription use case into _subscription for as long as viewModelScope
        // lives.
        viewModelScope.launch {
            observeSubscription().collect { subscription -> _subscription.value = subscription }
        }
        // Traced: if isLoggedIn() yields false, false, true, false, then distinctUntilChanged
        // gives false, true, false, and drop(1) leaves true, false. Only real sign-in and sign-out
        // reload the configuration; the first value is skipped because the launch above already
        // loads it.
        authState
            .map { it.isLoggedIn() }
            .distinctUntilChanged()
            .drop(1)
            // Safe mode is checked again on each transition, as SafeModeToggleCollector does.
            .onEach { loadConfiguration(); checkSafeModeStatus(!safeModeState.value.activateSafeMode) }
            .launchIn(viewModelScope)
        // Every content rating emission re-checks safe mode and passes the inverse of the current
        // flag, so a failed lookup keeps the state shown at that moment.
        contentRatingController.contentRating
            .onEach { checkSafeModeStatus(!safeModeState.value.activateSafeMode) }
            .launchIn(viewModelScope)
        // Runs the ISP status fetch once per view model, alongside the configuration load.
        viewModelScope.launch { FetchIspStatusCoroutine(this@MainViewModel)() }
        // Each subscription read checks its grace period (GracePeriodStatusLambda).
        subscription.onEach { gracePeriodStatusLambda(this) }.launchIn(viewModelScope)
    }

    // Applies the result of switching safe mode. On success activateSafeMode becomes the requested
    // value and content is refreshed; on failure it is set to the opposite, so asking for true and
    // failing leaves false. Both paths hide the safe-mode and PIN dialogs, re-read enableSafeMode
    // from the cached configuration and clear the loading flag.
    private suspend fun setSafeMode(enabled: Boolean) {
        val result = setSafeModeUseCase(enabled)
        result.onSuccess {
            _safeModeState.update {
                it.copy(
                    showSafeModeDialog = false,
                    showPinDialog = false,
                    activateSafeMode = enabled,
                    enableSafeMode = getCachedConfiguration().enableSafeMode
                )
            }
            // Content is reloaded only when the switch succeeded.
            refreshContent()
            _isLoading.update { false }
        }
        result.onFailure {
            _safeModeState.update {
                it.copy(
                    showSafeModeDialog = false,
                    showPinDialog = false,
                    activateSafeMode = !enabled,
                    enableSafeMode = getCachedConfiguration().enableSafeMode
                )
            }
            _isLoading.update { false }
        }
    }

    // Auto-logs in with the response's autoLoginUrl. The token it returns feeds fetchIspUser,
    // which goes on to the eligibility check. A failed login is only logged, and the ISP
    // subscription state is left as it was.
    internal suspend fun handleIspResponse(response: ISPResponse) {
        val result = ispAutoLogin(response.autoLoginUrl.toString())
        result.onSuccess { token -> fetchIspUser(token, response) }
        result.onFailure { Timber.d(it) }
    }

    // Reads the safe-mode status. On success the parameter is unused: activateSafeMode takes the
    // returned value, showSafeModeDialog is kept, and content refreshes only when safe mode is
    // active. On failure activateSafeMode becomes !enabled and enableSafeMode is forced to false.
    // For example, init's call passes false, so a failed first lookup leaves activateSafeMode
    // true.
    private suspend fun checkSafeModeStatus(enabled: Boolean) {
        val result = getSafeModeStatus()
        result.onSuccess { isActive ->
            _safeModeState.update {
                it.copy(
                    showPinDialog = false,
                    activateSafeMode = isActive,
                    enableSafeMode = getCachedConfiguration().enableSafeMode
                )
            }
            if (isActive) {
                refreshContent()
            }
        }
        result.onFailure {
            _safeModeState.update {
                it.copy(
                    showSafeModeDialog = false,
                    showPinDialog = false,
                    activateSafeMode = !enabled,
                    enableSafeMode = false
                )
            }
        }
    }

    // Builds the application status and the screen configuration. If the device is offline at the
    // start, it sets OFFLINE and stops. When the configuration blocks VPNs and one is active, only
    // blockVpnConnections is set and every other field keeps its earlier value.
    private suspend fun loadConfiguration() {
        if (connectivityManager.currentStatus() == NoNetwork) {
            updateUiState { it.copy(status = ApplicationStatus.OFFLINE) }
            return
        }
        // Resetting to NO_OP clears a previous OFFLINE or error status while the fetches below
        // run.
        updateUiState { it.copy(status = ApplicationStatus.NO_OP) }
        val applicationStatus = getApplicationStatus()
        val config = getApplicationConfiguration()
        if (config.blockVpnConnections && vpnDetector.isVpnActive()) {
            updateUiState { it.copy(blockVpnConnections = true) }
            return
        }
        val isGeoBlocked = checkGeoBlock()
        // The install source is checked only when the configuration enables the sideload check.
        val isSideloaded = config.sideLoadCheckEnabled && sideloadCheck.isSideloaded()
        val topNavigationRoutes = config.topNavigationRoutes
        // The order of these checks decides the status. Connectivity is read again after the
        // fetches, so a connection lost meanwhile still ends as OFFLINE. For an online device
        // whose fetched status is ACTIVE and which is both geo-blocked and sideloaded, the result
        // is GEOBLOCKED. With no top navigation routes the result is ERROR even when sideloaded.
        // MAINTENANCE wins over geo-blocking, and the fetched status passes through only when no
        // rule matches.
        val status = when {
            connectivityManager.currentStatus() == NoNetwork -> ApplicationStatus.OFFLINE
            connectivityManager.currentStatus() != NoNetwork &&
                applicationStatus == ApplicationStatus.MAINTENANCE -> ApplicationStatus.MAINTENANCE
            isGeoBlocked -> ApplicationStatus.GEOBLOCKED
            topNavigationRoutes.isEmpty() -> ApplicationStatus.ERROR
            isSideloaded -> ApplicationStatus.SIDELOADED
            else -> applicationStatus
        }
        // Items that map to an empty route are dropped, so the configuration can list more routes
        // than the navigation ends up showing.
        val navigationItems = topNavigationRoutes.map { menu ->
            val specialPagesEntries = _uiState.value.specialPagesEntries
            navMenuToNavigationItemMapper.map(menu)
        }.filter { it.route.isNotEmpty() }
        // Prefers the item whose page id equals startingPageId, then falls back to the first item;
        // with no items, startDestination is null.
        val startDestination = navigationItems.firstOrNull { it.page.id == config.startingPageId }
            ?: navigationItems.firstOrNull()
        val subNavigationItems = config.subNavigationRoutes.map { route ->
            routeMapToSubNavigationItemMapper.map(route)
        }.filter { it.route.isNotEmpty() }
        val searchEnabled = config.searchEnabled
        val recommendationsEnabled = config.recommendationsEnabled
        val minRequiredVersionAndroid = config.minRequiredVersionAndroid
        val storeUrlAndroid = config.storeUrlAndroid
        val sideLoadDialogDismissible = config.sideLoadDialogDismissible
        val blockVpnConnections = config.blockVpnConnections
        val vpnErrorBarDisableAfter = config.vpnErrorBarDisableAfter
        val minRequiredVersionAndroidTV = config.minRequiredVersionAndroidTV
        val storeUrlAndroidTV = config.storeUrlAndroidTV
        // The string dictionary is replaced before the state update below.
        stringResourceProvider.updateDictionary(config.localization.strings)
        // The user is refreshed only when signed in, and this runs before the new state is
        // published.
        if (authState.value.isLoggedIn()) {
            refreshUser()
        }
        // One atomic update, so observers never see a new status without its matching navigation
        // and version fields.
        updateUiState {
            it.copy(
                status = status,
                startDestination = startDestination,
                subNavigationItems = subNavigationItems,
                navigationItems = navigationItems,
                searchEnabled = searchEnabled,
                recommendationsEnabled = recommendationsEnabled,
                minRequiredVersion = minRequiredVersionAndroid,
                storeUrl = storeUrlAndroid,
                sideLoadDialogDismissible = sideLoadDialogDismissible,
                blockVpnConnections = blockVpnConnections,
                vpnErrorBarDisableAfter = vpnErrorBarDisableAfter,
                minRequiredVersionTv = minRequiredVersionAndroidTV,
                storeUrlTv = storeUrlAndroidTV
            )
        }
    }

    // Maps the eligibility response onto ispSubscriptionState. ELIGIBLE and NOT_ELIGIBLE show the
    // premium dialog only while no forced update is pending. Any other status hides the dialog and
    // records "CLAIMED". A failure hides the dialog and sets hasError, keeping the other fields.
    suspend fun checkIspEligibility(username: String, ispName: String) {
        val result = checkIspEligibilityUseCase(username, ispName)
        result.onSuccess { response ->
            when (response.status) {
                EligibilityStatus.ELIGIBLE -> {
                    // The package type is stored only for eligible users.
                    val packageType = response.packageType
                    _ispSubscriptionState.update {
                        it.copy(
                            showIspPremiumDialog = !isUpdateRequired.value,
                            isEligibleIspPremium = true,
                            hasError = false,
                            eligibilityStatus = "ELIGIBLE",
                            packageType = packageType
                        )
                    }
                    // Logged for every eligible result, whether or not the dialog is shown.
                    analyticsTracker().logEvent("supercell_claim_now")
                }
                EligibilityStatus.NOT_ELIGIBLE -> {
                    // A null redirection URL is stored as an empty string.
                    val redirectionUrl = response.redirectionUrl ?: ""
                    _ispSubscriptionState.update {
                        it.copy(
                            showIspPremiumDialog = !isUpdateRequired.value,
                            isEligibleIspPremium = false,
                            hasError = false,
                            eligibilityStatus = "NOT_ELIGIBLE",
                            redirectionUrl = redirectionUrl
                        )
                    }
                }
                else -> {
                    // Covers every status other than the two above.
                    _ispSubscriptionState.update {
                        it.copy(
                            showIspPremiumDialog = false,
                            isEligibleIspPremium = false,
                            hasError = false,
                            eligibilityStatus = "CLAIMED"
                        )
                    }
                }
            }
        }
        result.onFailure {
            _ispSubscriptionState.update { it.copy(showIspPremiumDialog = false, hasError = true) }
        }
    }

    // Fetches the ISP user with the token from auto-login. When there is a username, the
    // eligibility check runs first and only then are username and ispName stored, so during that
    // check the state still holds the previous names. A missing username changes nothing. A failed
    // call replaces the whole state with a fresh one that carries only hasError, dropping any
    // stored username and ispName.
    suspend fun fetchIspUser(token: String, response: ISPResponse) {
        val result = getIspUserInfo(response.getUserInfoUrl.toString(), token)
        result.onSuccess { userResponse ->
            val username = userResponse.ispData?.username
            if (username != null) {
                checkIspEligibility(username, response.name.toString())
                _ispSubscriptionState.update {
                    it.copy(username = username, ispName = response.name.toString())
                }
            }
        }
        result.onFailure {
            _ispSubscriptionState.update { IspSubscriptionState(showIspPremiumDialog = false, hasError = true) }
        }
    }

    // Hides the activation dialogs, the error and the loading flag, and clears the external link.
    // Every other field, such as showTodContentDialog, is kept.
    fun resetIspActivation() {
        _ispActivationState.update {
            it.copy(
                showOsnActivation = false,
                showTodActivation = false,
                showIspError = false,
                showIspLoading = false,
                externalUrl = null
            )
        }
    }

    // Central handler for screen events. Most branches either update a flow synchronously or
    // launch a coroutine in viewModelScope without waiting for it, so returning from onEvent does
    // not mean the work has finished.
    fun onEvent(event: MainEvent) {
        when (event) {
            is MainEvent.UpdateWatchProgress -> {
                val position = event.position
                val duration = event.duration
                // Cancelling the previous job first means rapid updates keep only the last save
                // running. The SupervisorJob keeps one failed save from cancelling backgroundScope
                // for later ones.
                watchProgressJob?.cancel()
                watchProgressJob = backgroundScope.launch {
                    watchProgressUseCase.save(position, duration)
                }
            }
            is MainEvent.MediaSelected -> {
                // The checks run in order. With safe mode active, media that is not family safe
                // only opens the restricted dialog, even when it is free. Free media goes through
                // PlayMediaCoroutine, and all other media through playMediaLambda.
                val activateSafeMode = safeModeState.value.activateSafeMode
                val media = event.media
                if (activateSafeMode && !media.asset.isFamilySafe) {
                    _safeModeState.update { it.copy(showRestrictedContentDialog = true) }
                } else if (media.asset.premiumContentType.isFree()) {
                    viewModelScope.launch {
                        // currentMedia is set inside the coroutine, just before playback handling
                        // starts.
                        currentMedia = media
                        (PlayMediaCoroutine(this@MainViewModel, media, null) as suspend CoroutineScope.() -> Unit)(this)
                    }
                } else {
                    viewModelScope.launch {
                        currentMedia = media
                        playMediaLambda(this@MainViewModel, media)
                    }
                }
            }
            is MainEvent.Navigate -> _navigationTarget.update { event.target }
            // Retry runs the configuration load again, but not the safe-mode lookup.
            MainEvent.RetryLoading -> viewModelScope.launch { loadConfiguration() }
            is MainEvent.ShowLoginPrompt -> _showLoginPrompt.update { event.show }
            MainEvent.IspActivationDismissed -> resetIspActivation()
            MainEvent.EnableSafeMode -> {
                // The analytics entry is written at once, before the switch result is known, so it
                // records the request rather than the outcome.
                viewModelScope.launch { setSafeMode(true) }
                analyticsTracker().log { mapOf("safe_mode" to "on") }
            }
            MainEvent.DisableSafeMode -> {
                viewModelScope.launch { setSafeMode(false) }
                analyticsTracker().log { mapOf("safe_mode" to "off") }
            }
            MainEvent.OsnActivationClosed -> {
                resetIspActivation()
                // An unset ISP name is logged as an empty string.
                analyticsTracker().log { mapOf("isp" to ispSubscriptionState.value.ispName.orEmpty()) }
            }
            MainEvent.TodAccessCancelled -> {
                resetIspActivation()
                analyticsTracker().logEvent("tod_sport_access_cancel")
                analyticsTracker().log { mapOf("isp" to ispSubscriptionState.value.ispName.orEmpty()) }
            }
            MainEvent.ActivateIspPremium -> {
                // Called without a provider argument, unlike activatePartner, which passes one.
                viewModelScope.launch { activateIspPremium() }
                analyticsTracker().log { mapOf("package_type" to packageType.value.toString()) }
            }
            is MainEvent.CheckForUpdate -> {
                val appInfo = event.appInfo
                // An update is required when the configured minimum version is newer than the installed one
                _isUpdateRequired.update {
                    // Only an ACTIVE status can require an update. For example, with status
                    // OFFLINE the && short-circuits and no version is parsed. Any exception thrown
                    // while parsing or comparing gives false, so a malformed version string never
                    // forces an update.
                    try {
                        uiState.value.status == ApplicationStatus.ACTIVE &&
                            parseVersion(uiState.value.minRequiredVersion)
                                .compareTo(parseVersion(appInfo.version)) > 0
                    } catch (e: Exception) {
                        false
                    }
                }
            }
            is MainEvent.ActivateContentProvider -> {
                // Provider types other than the two handled here leave the state unchanged.
                val metadata = event.metadata
                when (metadata.contentProviderType) {
                    ContentProviderType.OSN -> _ispActivationState.update {
                        it.copy(showOsnActivation = true, externalUrl = metadata.externalUrl)
                    }
                    ContentProviderType.TOD -> _ispActivationState.update {
                        it.copy(showTodActivation = true, externalUrl = metadata.externalUrl)
                    }
                    else -> Unit
                }
            }
            // Hides the prompt at once and refreshes the user in the background.
            MainEvent.LoginPromptConfirmed -> {
                _showLoginPrompt.update { false }
                viewModelScope.launch { refreshUser() }
            }
            // Only raises the error flag; the loading and dialog flags stay as they are.
            MainEvent.IspActivationFailed -> _ispActivationState.update { it.copy(showIspError = true) }
            MainEvent.ReloadAccount -> viewModelScope.launch { userAccountUseCase.refresh() }
            MainEvent.RestorePurchases -> viewModelScope.launch { refreshUser() }
            MainEvent.SyncProfile -> viewModelScope.launch { profileUseCase.sync() }
            MainEvent.FamilyModeTurnedOn -> analyticsTracker().logEvent("turn_on_familymode")
            // The event name depends on isEligibleIspPremium as last set by checkIspEligibility.
            MainEvent.IspPremiumDialogExited -> {
                if (_ispSubscriptionState.value.isEligibleIspPremium) {
                    analyticsTracker().logEvent("supercell_exit_claim")
                } else {
                    analyticsTracker().logEvent("supercell_exit_go_to_supercell_app")
                }
            }
            MainEvent.OpenPartnerApp -> analyticsTracker().logEvent("supercell_go_to_supercell_app")
            // Launched in the background; its result is not read here.
            MainEvent.ClaimIspPremium -> viewModelScope.launch { claimIspPremium() }
            MainEvent.IspPremiumDialogDismissed -> _ispSubscriptionState.update {
                it.copy(showIspPremiumDialog = false, hasError = false)
            }
            MainEvent.ExitFamilyMode -> {
                // Family mode is disabled in the background, while the exit event is logged
                // immediately.
                viewModelScope.launch { familyModeUseCase.disable() }
                analyticsTracker().logEvent("exit_familymode_popup")
            }
            MainEvent.RefreshGracePeriod -> viewModelScope.launch { gracePeriodUseCase.refresh() }
            // Sends the last selected media to playback again if there is one, then hides the
            // dialog. With no media selected, only the dialog closes.
            MainEvent.DialogConfirmed -> {
                viewModelScope.launch { currentMedia?.let { _playbackEvents.send(it) } }
                _dialogState.update { it.copy(isVisible = false, content = "" to "") }
            }
            is MainEvent.DialogActionSelected -> {
                // The target is written inside the launched coroutine, so the dialog is hidden
                // before the new target is set.
                viewModelScope.launch { _navigationTarget.value = event.target }
                _dialogState.update { it.copy(isVisible = false, content = "" to "") }
            }
            MainEvent.DialogDismissed -> {
                viewModelScope.launch { refreshUser() }
                _dialogState.update { it.copy(isVisible = false, content = "" to "") }
            }
            MainEvent.TodActivationClosed -> {
                _ispActivationState.update { it.copy(showTodActivation = false) }
                // Analytics is logged only while the content dialog flag is set, and the loading
                // flag chooses between the exit-while-loading event and the ISP-name entry.
                if (_ispActivationState.value.showTodContentDialog) {
                    if (_isLoading.value) {
                        analyticsTracker().logEvent("tod_sport_loading_exit")
                    } else {
                        analyticsTracker().log { mapOf("isp" to ispSubscriptionState.value.ispName.orEmpty()) }
                    }
                }
            }
            MainEvent.RefreshContent -> refreshContent()
            is MainEvent.RestrictedContentDialogDismissed -> _safeModeState.update {
                it.copy(showRestrictedContentDialog = false)
            }
            // On resume, content is refreshed only while safe mode is active.
            MainEvent.ScreenResumed -> {
                if (safeModeState.value.activateSafeMode) {
                    refreshContent()
                }
            }
            is MainEvent.TrackScreen -> analyticsTracker().log { mapOf("screen" to event.screenName) }
            is MainEvent.SetFullscreen -> _isFullscreen.update { event.fullscreen }
            MainEvent.RefreshSession -> viewModelScope.launch { sessionUseCase.refresh() }
            MainEvent.RegisterDevice -> viewModelScope.launch { deviceRegistrationUseCase.register() }
            MainEvent.GracePeriodDialogShown -> {
                // The grace-period status is read here, before the coroutine starts, so the lambda
                // gets the value current when the event arrived.
                val gracePeriodStatus = state.value.gracePeriodStatus
                viewModelScope.launch { clearGracePeriodLambda(gracePeriodStatus, this@MainViewModel) }
            }
            MainEvent.SearchStarted -> analyticsTracker().logEvent("search_started")
            is PlayMediaEvent -> sendEvent(event)
        }
    }

    // Fire-and-forget: each call launches its own refresh, so calls close together can overlap.
    fun refreshContent() {
        viewModelScope.launch { refreshContentUseCase() }
    }

    // updateAndGet applies the transform atomically and returns the new state. Under concurrent
    // writes the transform may run more than once, so it must have no side effects.
    fun updateUiState(transform: (ContainersViewState) -> ContainersViewState): ContainersViewState =
        _uiState.updateAndGet(transform)

    // What the activity's root graph and the main screen read from this view model.
    val applicationStateFlow: StateFlow<ContainersViewState>
        get() = uiState
    // The same StateFlow instance as authState, under a second name.
    @JvmField
    val authStateFlow: StateFlow<AuthState> = authState
    val userSubscriptionTypeFlow: StateFlow<PackageType>
        get() = packageType
    /** The package type as the partner-access exit events read it (SportAccessEventTracker). */
    val packageTypeFlow: StateFlow<PackageType>
        get() = packageType
    val safeModeActivationFlow: StateFlow<SafeModeActivationState>
        get() = safeModeState
    val overlayState: StateFlow<DialogState>
        get() = dialogState

    // What the play gating (app/home/viewmodel: PlayMediaLambda, PlayMediaCoroutine) reads and
    // writes, under the names it uses.

    /** The main screen's subscription-flow effect follows it: SubscriptionRequired opens the subscription screen. */
    val navigationEvents = MutableSharedFlow<PackageState>(extraBufferCapacity = 1)

    /** The loading overlay's flag. */
    val loading: MutableStateFlow<Boolean>
        get() = _isLoading

    /** Registers this device before premium media plays; a failure leads to the subscription prompt. */
    val signUpUseCase = DeviceSignUp(deviceRegistrationUseCase)

    /** The player view the main activity hosts: none, the phone plays in PlayerActivity. */
    val playerView = HostedPlayerView()

    /** The partner/package activation state: needsActivation asks a paid package that can't play an asset to activate. */
    val activationState: MutableStateFlow<ISPActivationState>
        get() = _ispActivationState

    /** The sign-in prompt's flag: a signed-out user's free media asks to sign in first. */
    @JvmField
    val familyModeFlow: MutableStateFlow<Boolean> = _showLoginPrompt

    /** Where the ISP status comes from (FetchIspStatusCoroutine). */
    internal val autoLoginRepositoryAlt: GetIspResponseUseCase
        get() = getIspResponse

    /** Loads the configuration again, as a subscription change asks (RefreshSubscriptionLambda). */
    suspend fun loadAppConfiguration() = loadConfiguration()

    /** The subscription the grace-period check and the launch/partner-access trackers read. */
    val subscriptionFlow: StateFlow<Subscription>
        get() = subscription

    /** The grace-period state (state's gracePeriodStatus) the grace-period pieces set and clear. */
    val ispActivationStateFlow: MutableStateFlow<MainScreenState>
        get() = mutableState

    /** Refreshes the content, as a safe-mode change does. */
    fun runSafeModeRefresh() = refreshContent()

    /** The one-shot events the activity acts on: a PlayMediaEvent's media goes to playback. */
    fun sendEvent(event: MainEvent) {
        // Only a PlayMediaEvent has an effect here: its media is sent to playbackEvents, and every
        // other event is ignored.
        if (event is PlayMediaEvent) viewModelScope.launch { _playbackEvents.send(event.media) }
    }

    /** The cast chain's error (SetCastStateError), which the main screen's ScaffoldContent shows until it is cleared. */
    private val _castError = MutableStateFlow<app.allavel.BcovResult>(app.allavel.NoErrorResult.INSTANCE)
    // Starts as no error; ShowError and SetCastStateError replace it.
    val castErrorFlow: StateFlow<app.allavel.BcovResult> = _castError.asStateFlow()

    /** The casting restriction's message (ToggleCastingRestrictionDialog: a partner's content can't be cast). */
    val castRestrictionDialog = MutableStateFlow(false)

    // Loads the configuration again (the init-error screen's retry).
    fun reloadConfiguration() = onEvent(MainEvent.RetryLoading)

    /** The activity's actions as its callers send them (see processEvent). */
    fun dispatch(action: MainActivityEvent) = processEvent(action)

    // The activity's actions, turned into this view model's events.
    fun processEvent(event: MainActivityEvent) {
        // Translates each activity action into a MainEvent or a direct flow write. Actions not
        // listed are only logged at debug level.
        when (event) {
            is app.state.SetLoading -> _isLoading.value = event.isLoading
            // A failed content token shows as the cast chain's (non geo-block) error.
            is app.state.ShowError -> _castError.value = app.allavel.ErrorResult.INSTANCE
            is app.home.viewmodel.SetCastStateError -> _castError.value = event.state
            is app.home.viewmodel.ToggleCastingRestrictionDialog -> castRestrictionDialog.value = event.show
            is ReloadConfiguration -> reloadConfiguration()
            is CheckForceUpdate -> onEvent(MainEvent.CheckForUpdate(event.appInfo2))
            is LogSearchStartedEvent -> onEvent(MainEvent.SearchStarted)
            is LogFamilyModeActivation -> onEvent(MainEvent.FamilyModeTurnedOn)
            is OnExitFamilyModeDialog -> onEvent(MainEvent.ExitFamilyMode)
            is DismissISPDialog -> onEvent(MainEvent.IspPremiumDialogDismissed)
            is LogSuperCellGoToApp -> onEvent(MainEvent.OpenPartnerApp)
            is LogSuperCellExitDialog -> onEvent(MainEvent.IspPremiumDialogExited)
            is DismissOSNDialog -> onEvent(MainEvent.OsnActivationClosed)
            is DismissTODDialog -> onEvent(MainEvent.TodActivationClosed)
            is OnCloseTodPopup -> onEvent(MainEvent.TodAccessCancelled)
            // The partner dialogs' activation: tracked, then asked of the gateway; its success opens the partner's link.
            is ActivateOsnClicked -> activatePartner(ContentProviderType.OSN, OsnAccessStartedTracker(this), ISPActivationEffect.OnOsnActivationSuccess)
            is ActivateTodClicked -> activatePartner(ContentProviderType.TOD, TodSportAccessTracker(this), ISPActivationEffect.OnTodActivationSuccess)
            is OnConfirmProceedToLoginDialog -> onEvent(MainEvent.LoginPromptConfirmed)
            is ActivateViaIspClicked -> onEvent(MainEvent.ActivateIspPremium)
            // The detail screens' actions: sign-in prompt, a partner's content, family-mode restriction.
            is app.home.viewmodel.ToggleLoginDialog -> onEvent(MainEvent.ShowLoginPrompt(event.show))
            is app.home.viewmodel.HandleContentProviderClick -> onEvent(MainEvent.ActivateContentProvider(event.contentProviderMetadata))
            is app.home.viewmodel.HandleRestrictedContent -> _safeModeState.update { it.copy(showRestrictedContentDialog = true) }
            // The rating prompt's answers: a rating (RatingSubmitContinuation), dismissed, or ask again later.
            is SubmitRating -> answerRatingPrompt { RatingSubmitContinuation(this, event).run() }
            is DismissRatingDialog -> answerRatingPrompt { contentRatingController.submitRating(it, RatingStatus.Dismissed) }
            is OnAskRatingLater -> answerRatingPrompt { contentRatingController.submitRating(it, RatingStatus.RemindLater) }
            // The grace-period banner's close keeps its alert as shown; its (and the ISP dialog's) way to the plans.
            is OnCloseGracePeriodBottomSheet -> onEvent(MainEvent.GracePeriodDialogShown)
            is StartSubscriptionFlow -> navigationEvents.tryEmit(SubscriptionRequired)
            // The main screen's first event: the launch's analytics, its first-launch event once (LogAppLaunchLambda)
            // and the launch with the user's subscription (AppLaunchTracker).
            is LogAppLaunch -> {
                // The first-launch analytics runs in a coroutine, while the launch tracker is
                // handed to analytics right away.
                viewModelScope.launch { logAppLaunchLambda(this@MainViewModel) }
                AppContainer.analytics().track(AppLaunchTracker(this))
            }
            else -> Timber.d("unhandled %s", event)
        }
    }

    // The partner activation's results, which the activity acts on (IspActivationEffectCollector opens the link).
    private val _ispActivationEffects = Channel<ISPActivationEffect>(Channel.BUFFERED)
    // Buffered and delivered once per element, like playbackEvents. An effect sent before the
    // activity starts collecting is kept until it does, within the buffer size.
    val ispActivationEffects: Flow<ISPActivationEffect> = _ispActivationEffects.receiveAsFlow()

    // The dialog waits while the gateway activates the partner; it closes on success (the link stays for the
    // effect's collector); a failure sets the ISP error (IspActivationFailed) and the dialog stays.
    private fun activatePartner(provider: ContentProviderType, tracker: (TrackingEvent) -> Unit, effect: ISPActivationEffect) {
        // The tracker fires first, then loading is shown and any earlier error is cleared. On
        // success the effect is sent before the dialogs close, so the link is already queued for
        // its collector. On failure loading stops and IspActivationFailed sets the error flag
        // while the dialog stays open.
        AppContainer.analytics().track(tracker)
        _ispActivationState.update { it.copy(showIspLoading = true, showIspError = false) }
        viewModelScope.launch {
            // runCatching routes any exception thrown by the activation into the failure branch.
            runCatching { activateIspPremium(provider) }
                .onSuccess {
                    _ispActivationEffects.send(effect)
                    _ispActivationState.update { it.copy(showOsnActivation = false, showTodActivation = false, showIspLoading = false) }
                }
                .onFailure {
                    _ispActivationState.update { it.copy(showIspLoading = false) }
                    onEvent(MainEvent.IspActivationFailed)
                }
        }
    }

    /** The rating prompt's state: shown for the content to rate (SearchQueryCollector), read by RatingSubmitContinuation. */
    val searchStateFlow = MutableStateFlow(SearchState(false, "" to ""))
    // Read-only view of the rating prompt state; answerRatingPrompt takes the id to rate from it.
    val searchStateReadOnly: StateFlow<SearchState> = searchStateFlow.asStateFlow()

    // Each content to rate the controller reports shows the prompt a second later (SearchQueryCollector).
    init {
        // Wraps the controller's content-to-rate stream in a cold flow launched in viewModelScope.
        // SearchQueryCollector receives each item together with this view model.
        flow<Unit> { contentRatingController.contentToRate.collect(SearchQueryCollector(this, this@MainViewModel)) }
            .launchIn(viewModelScope)
    }

    // Sends the prompt's answer for the content it shows (read before it closes), then closes it.
    private fun answerRatingPrompt(send: suspend MainViewModel.(String) -> Unit) {
        // The id comes from the prompt state as it stands when the answer arrives.
        val ratingId = searchStateReadOnly.value.state.query
        // UNDISPATCHED runs send on the caller's thread up to its first suspension, so the answer
        // starts before the prompt is hidden on the next line.
        viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { send(ratingId) }
        searchStateFlow.update { it.copy(isVisible = false) }
    }

    /** fetchIspUser under the name (and argument order) its resume frame, IspTitleContinuation, calls it by. */
    suspend fun fetchIspUserName(response: ISPResponse?, token: String?) = fetchIspUser(token.orEmpty(), response ?: ISPResponse())

    // The private steps as their resume frames (IspContinuation, ToggleContinuation) re-enter them.
    companion object {
        // Static entry point; a null response is replaced by a default ISPResponse before the ISP
        // chain runs.
        @JvmStatic
        suspend fun handleIspResponse(viewModel: MainViewModel, response: ISPResponse?) =
            viewModel.handleIspResponse(response ?: ISPResponse())

        // Passes the flag through unchanged; it only affects the state when the lookup fails.
        @JvmStatic
        suspend fun checkSafeModeEnabled(viewModel: MainViewModel, enabled: Boolean) = viewModel.checkSafeModeStatus(enabled)
    }
}
