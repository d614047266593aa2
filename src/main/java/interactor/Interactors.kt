/*
 * Gathers use cases into interfaces so one class can serve several at once: in GatewayInteractors,
 * GatewayUserInteractor answers IspUserInteractor, ProfileInteractor and ContentInteractor with
 * the same subscription refresh.
 */
package interactor

import app1001.common.domain.model.AuthState
import domain.ActivateIspPremiumUseCase
import domain.CheckGeoBlockUseCase
import domain.CheckIspEligibilityUseCase
import domain.ClaimIspPremiumUseCase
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
import domain.SessionUseCase
import domain.SetSafeModeUseCase
import domain.UserAccountUseCase
import domain.WatchProgressUseCase
import kotlinx.coroutines.flow.Flow

// The interactors the main view model's constructor takes; each one backs the use cases it
// extends.

interface SessionInteractor : SessionUseCase

/** Status, configuration and the cached configuration all come from the CMS configuration. */
interface ApplicationConfigInteractor :
    GetApplicationStatusUseCase, GetApplicationConfigurationUseCase, GetCachedConfigurationUseCase

interface GeoBlockInteractor : CheckGeoBlockUseCase

interface ProfileInteractor : ProfileUseCase

interface ContentInteractor : RefreshContentUseCase

interface PlaybackInteractor : PlaybackUseCase

interface IspUserInteractor : RefreshUserUseCase, GetIspUserInfoUseCase, UserAccountUseCase

interface SubscriptionInteractor : ObserveSubscriptionUseCase

/**
 * GatewayIspInteractor's provider call sends 0 to activatePartner for OSN and 1 for any other
 * provider.
 */
interface IspInteractor : ActivateIspPremiumUseCase, CheckIspEligibilityUseCase

interface IspClaimInteractor : ClaimIspPremiumUseCase

interface IspLoginInteractor : IspAutoLoginUseCase, GetIspResponseUseCase

/**
 * GatewaySafeModeInteractor meets this and the next two through one shared state: a successful
 * read or set stores the value, and disable sets false.
 */
interface SafeModeStatusInteractor : GetSafeModeStatusUseCase

interface SafeModeInteractor : SetSafeModeUseCase

interface FamilyModeInteractor : FamilyModeUseCase

/**
 * Declares nothing; MainPlaybackInteractor carries it beside PlaybackInteractor.
 */
interface MediaInteractor

/**
 * Unlike the rest, it extends no use case and declares its own flow.
 */
interface AuthStateInteractor {
    fun observeAuthState(): Flow<AuthState>
}

/**
 * MainPlaybackInteractor's save keeps only the latest position and duration pair.
 */
interface WatchProgressInteractor : WatchProgressUseCase

interface GracePeriodInteractor : GracePeriodUseCase
