package app.bootstrap;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;

import com.brightcove.player.edge.Catalog;

import app.account2.AccountRepository;

import app.player.ui.PlayerViewModel;

import o7.DeviceRegistrationUseCase;
import o7.UserStatusUseCase;

import app.account.usecase.AccountEntitlementUseCase;
import app.account.usecase.AccountSubscriptionUseCase;
import app.account.usecase.CatalogUseCase;
import app.account.usecase.ConfigUseCase;
import app.account.usecase.ContentCategoriesUseCase;
import app.account.usecase.ContentDetailsUseCase;
import app.account.usecase.ContentEpisodesUseCase;
import app.account.usecase.ContentFeedUseCase;
import app.account.usecase.ContentMenuUseCase;
import app.account.usecase.ContentPageUseCase;
import app.account.usecase.ContentPlaybackUseCase;
import app.account.usecase.ContentRailsUseCase;
import app.account.usecase.ContentSeriesUseCase;
import app.account.usecase.DeviceSessionUseCase;
import app.account.usecase.DeviceValidationUseCase;
import app.account.usecase.MediaControlUseCase;
import app.account.usecase.MediaSessionUseCase;
import app.account.usecase.PackageUseCase;
import app.account.usecase.ProfileUseCase;
import app.account.usecase.SettingsUseCase;
import app.account.usecase.UserConfigUseCase;
import app.account.usecase.UserLoginUseCase;
import app.account.usecase.UserLogoutUseCase;
import app.account.usecase.UserRegisterUseCase;
import app.account.usecase.UserUpdateUseCase;

import app.subscription.ui.SubscriptionViewModel;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * Hands out one product for the kind and index fixed at construction. Kind 0 covers indices 0–7,
 * and any other kind covers view-model indices 0–17. Every get() call builds a new object and
 * nothing is cached here, so any sharing has to come from whoever wraps this provider.
 */
public final class SwitchingProvider implements Provider {
   public final AppComponent component;
   public final GeneratedComponent holder;
   public final int index;
   public final int kind;

   /**
    * component supplies the repositories and services. holder is read only by view-model indices 0
    * and 10, which cast it to ViewModelStateHolder.
    */
   public SwitchingProvider(AppComponent component, GeneratedComponent holder, int index, int kind) {
      this.kind = kind;
      this.component = component;
      this.holder = holder;
      this.index = index;
   }

   // Kind 0 yields the factory objects, any other kind the view model at the given index.
   @Override
   public final Object get() {
      int kind = this.kind;
      int index = this.index;
      // Only kind 0 is singled out, so a negative or any other nonzero kind takes the view-model
      // branch.
      switch (kind) {
         case 0: {
            Object instance;
            switch (index) {
               // Each wrapper receives this provider itself, so it carries the same component,
               // holder and index.
               case 0:
                  instance = new ProviderOfComponent(this);
                  break;
               case 1:
                  instance = new ProviderB(this);
                  break;
               case 2:
                  instance = new ProviderC(this);
                  break;
               case 3:
                  instance = new ProviderD(this);
                  break;
               case 4:
                  instance = new ProviderE(this);
                  break;
               case 5:
                  instance = new ProviderF(this);
                  break;
               // Index 6 is the only kind-0 slot that does not produce a Provider wrapper.
               case 6:
                  instance = new ta.n_2(this, 20);
                  break;
               case 7:
                  instance = new ProviderG(this);
                  break;
               // Indices outside 0–7 fail with the index as the message instead of returning null.
               default:
                  throw new AssertionError(index);
            }
            return instance;
         }
         default: {
            GeneratedComponent holder = this.holder;
            AppComponent component = this.component;
            ViewModel viewModel;
            switch (index) {
               case 0: {
                  // The same static dispatcher field is read in cases 0, 3, 5 and 10.
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  // holder must be a ViewModelStateHolder here, or this cast throws
                  // ClassCastException. Case 10 has the same requirement.
                  SavedStateHandle savedStateHandle = ((ViewModelComponent2) holder).savedStateHandle;
                  SettingsUseCase settingsUseCase = component.settingsUseCase();
                  app.account2.ConfigRepository configRepository = component.configRepository();
                  // ConfigUseCase is built inline on every call, so no instance is kept between
                  // calls.
                  ConfigUseCase configUseCase = new ConfigUseCase(configRepository);
                  viewModel = new app.asset.sync.CastExpandedViewModel(dispatcher, savedStateHandle, settingsUseCase, configUseCase);
                  break;
               }
               case 1: {
                  // Two separate lookups feed two distinct use cases. Whether they share one
                  // repository depends on how contentRepositoryProvider is scoped.
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentFeedUseCase contentFeedUseCase = new ContentFeedUseCase(contentRepository);
                  n7.ContentRepository contentRepository2 = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentDetailsUseCase contentDetailsUseCase = new ContentDetailsUseCase(contentRepository2);
                  viewModel = new app.password.CreatePasswordViewModel(contentFeedUseCase, contentDetailsUseCase);
                  break;
               }
               case 2: {
                  kl.PreferencesStore preferencesStore = component.preferencesStore();
                  app.account.usecase.PreferencesUseCase preferencesUseCase = new app.account.usecase.PreferencesUseCase(preferencesStore);
                  kl.PreferencesStore preferencesStore2 = component.preferencesStore();
                  app.account.usecase.PreferencesUseCase preferencesUseCase2 = new app.account.usecase.PreferencesUseCase(preferencesStore2);
                  kl.PreferencesStore preferencesStore3 = component.preferencesStore();
                  app.account.usecase.PreferencesUseCase preferencesUseCase3 = new app.account.usecase.PreferencesUseCase(preferencesStore3);
                  kl.PreferencesStore preferencesStore4 = component.preferencesStore();
                  app.account.usecase.PreferencesUseCase preferencesUseCase4 = new app.account.usecase.PreferencesUseCase(preferencesStore4);
                  // All four arguments share one type, so only the constructor order tells them
                  // apart, and a swap still compiles.
                  viewModel = new app.download.viewmodel.DownloadsViewModel(preferencesUseCase, preferencesUseCase2, preferencesUseCase3, preferencesUseCase4);
                  break;
               }
               case 3: {
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  // One ApplicationConfigInteractor backs status, configuration and the cached
                  // configuration; the ISP interactors likewise each fill two slots.
                  interactor.ApplicationConfigInteractor applicationConfig = component.applicationConfigInteractor();
                  interactor.IspUserInteractor ispUser = component.ispUserInteractor();
                  interactor.IspLoginInteractor ispLogin = component.ispLoginInteractor();
                  interactor.IspInteractor isp = component.ispInteractor();
                  viewModel = new main.MainViewModel(dispatcher, (observers.ApplicationObserver) component.applicationObserverProvider.get(),
                        component.sessionHandler(), component.connectivityManager(), component.sessionInteractor(),
                        applicationConfig, applicationConfig, component.geoBlockInteractor(), component.registerDeviceUseCase(),
                        component.installSourceChecker(), component.navMenuToNavigationItemMapper(),
                        component.routeMapToSubNavigationItemMapper(), component.profileInteractor(),
                        (resources.StringResourceProvider) component.stringResourceProvider.get(), component.contentInteractor(),
                        component.playbackInteractor(), component.subscriptionDataRepository(), ispUser,
                        (i7.LocalAnalyticsDataSourceHelper) component.localAnalyticsDataSourceHelperProvider.get(), applicationConfig,
                        component.subscriptionInteractor(), isp, component.ispClaimInteractor(), ispUser, ispLogin, ispLogin, isp,
                        component.safeModeStatusInteractor(), component.safeModeInteractor(), component.familyModeInteractor(),
                        (DeviceInfo) component.deviceInfoProvider.get(), component.mediaInteractor(), component.vpnDetector(),
                        component.contentRatingController(), component.authStateInteractor(), ispUser,
                        component.watchProgressInteractor(), component.gracePeriodInteractor());
                  break;
               }
               case 4: {
                  // AccountUseCase comes from AppComponent's static helper, while
                  // AccountDetailsUseCase is built inline.
                  app.account.usecase.AccountUseCase accountUseCase = AppComponent.accountUseCase(component);
                  AccountRepository accountRepository = component.accountRepository();
                  app.account.usecase.AccountDetailsUseCase accountDetailsUseCase = new app.account.usecase.AccountDetailsUseCase(accountRepository);
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  viewModel = new app.subscription.manage.ManageSubscriptionViewModel(accountUseCase, accountDetailsUseCase, context);
                  break;
               }
               case 5: {
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentCategoriesUseCase contentCategoriesUseCase = new ContentCategoriesUseCase(contentRepository);
                  ProfileUseCase profileUseCase = AppComponent.profileUseCase(component);
                  n7.ContentRepository contentRepository2 = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  app.account.usecase.ContentChannelsUseCase contentChannelsUseCase = new app.account.usecase.ContentChannelsUseCase(contentRepository2);
                  // Three DeviceRepository lookups back three distinct device use cases, each
                  // passed in its own position.
                  app.http.DeviceRepository deviceRepository = component.deviceRepository();
                  app.account.usecase.DeviceListUseCase deviceListUseCase = new app.account.usecase.DeviceListUseCase(deviceRepository);
                  app.http.DeviceRepository deviceRepository2 = component.deviceRepository();
                  app.account.usecase.DeviceRemovalUseCase deviceRemovalUseCase = new app.account.usecase.DeviceRemovalUseCase(deviceRepository2);
                  app.http.DeviceRepository deviceRepository3 = component.deviceRepository();
                  app.account.usecase.DeviceStatusUseCase deviceStatusUseCase = new app.account.usecase.DeviceStatusUseCase(deviceRepository3);
                  app.flow.emit.AnalyticsManager analyticsManager = component.analyticsManager();
                  AccountRepository accountRepository = component.accountRepository();
                  app.account.usecase.AccountUseCase accountUseCase = new app.account.usecase.AccountUseCase(accountRepository);
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  app.flow.emit.EventTracker eventTracker = component.eventTracker();
                  i7.LocalUserDataSource localUserDataSource = (i7.LocalUserDataSource) component.localUserDataSourceProvider.get();
                  SettingsUseCase settingsUseCase = component.settingsUseCase();
                  viewModel = new app.account.SettingsViewModel(contentCategoriesUseCase, profileUseCase, contentChannelsUseCase, deviceListUseCase,
                        deviceRemovalUseCase, deviceStatusUseCase, analyticsManager, accountUseCase, dispatcher,
                        eventTracker, localUserDataSource, settingsUseCase);
                  break;
               }
               // The wiring is identical to case 7, but the view model class is different, so a
               // change to one case does not carry over to the other.
               case 6: {
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentSeriesUseCase contentSeriesUseCase = new ContentSeriesUseCase(contentRepository);
                  CatalogUseCase catalogUseCase = AppComponent.catalogUseCase(component);
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  viewModel = new app.otp.OtpViewModel(contentSeriesUseCase, catalogUseCase, sessionUseCase);
                  break;
               }
               case 7: {
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentSeriesUseCase contentSeriesUseCase = new ContentSeriesUseCase(contentRepository);
                  CatalogUseCase catalogUseCase = AppComponent.catalogUseCase(component);
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  viewModel = new u7.o_2(contentSeriesUseCase, catalogUseCase, sessionUseCase);
                  break;
               }
               case 8: {
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentEpisodesUseCase contentEpisodesUseCase = new ContentEpisodesUseCase(contentRepository);
                  CatalogUseCase catalogUseCase = AppComponent.catalogUseCase(component);
                  viewModel = new app.auth.viewmodel.LoginViewModel(contentEpisodesUseCase, catalogUseCase);
                  break;
               }
               case 9: {
                  CatalogUseCase catalogUseCase = AppComponent.catalogUseCase(component);
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  app.account.usecase.ContentScheduleUseCase contentScheduleUseCase = new app.account.usecase.ContentScheduleUseCase(contentRepository);
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  android.support.v4.media.session.m_2 sessionHelper = component.sessionHelper();
                  viewModel = new app.login2.PhoneNumberViewModel(catalogUseCase, contentScheduleUseCase, sessionUseCase, sessionHelper);
                  break;
               }
               case 10: {
                  Object companion = PlayerViewModel.Companion;
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  // As in case 0, holder must be a ViewModelStateHolder, or this cast throws.
                  SavedStateHandle savedStateHandle = ((ViewModelComponent2) holder).savedStateHandle;
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  app.account2.ConfigRepository configRepository = component.configRepository();
                  ConfigUseCase configUseCase = new ConfigUseCase(configRepository);
                  Catalog catalog = (Catalog) component.catalogProvider.get();
                  AppInfo appInfo = (AppInfo) component.appInfoProvider.get();
                  // A second config lookup feeds UserConfigUseCase, separate from the one behind
                  // configUseCase.
                  app.account2.ConfigRepository configRepository2 = component.configRepository();
                  app.account2.UserRepository userRepository = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  kl.PreferencesStore preferencesStore = component.preferencesStore();
                  UserConfigUseCase userConfigUseCase = new UserConfigUseCase(configRepository2, userRepository, preferencesStore);
                  SettingsUseCase settingsUseCase = component.settingsUseCase();
                  android.support.v4.media.session.m_2 sessionHelper = component.sessionHelper();
                  k7.MediaManager mediaManager = (k7.MediaManager) component.mediaManagerProvider.get();
                  // DeviceRepository is passed to the view model as it is, not wrapped in a use
                  // case.
                  app.http.DeviceRepository deviceRepository = component.deviceRepository();
                  PackageUseCase packageUseCase = AppComponent.packageUseCase(component);
                  DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfoProvider.get();
                  app.flow.emit.AnalyticsManager analyticsManager = component.analyticsManager();
                  AccountRepository accountRepository = component.accountRepository();
                  app.account.usecase.AccountStatusUseCase accountStatusUseCase = new app.account.usecase.AccountStatusUseCase(accountRepository);
                  AccountRepository accountRepository2 = component.accountRepository();
                  app.account.usecase.AccountStatusUseCase accountStatusUseCase2 = new app.account.usecase.AccountStatusUseCase(accountRepository2);
                  // The two AccountStatusUseCase arguments are distinct objects and are told apart
                  // only by position.
                  viewModel = new PlayerViewModel(dispatcher, context, savedStateHandle, sessionUseCase, configUseCase, catalog, appInfo,
                        userConfigUseCase, settingsUseCase, sessionHelper, mediaManager, deviceRepository, packageUseCase,
                        deviceInfo, analyticsManager, accountStatusUseCase, accountStatusUseCase2);
                  break;
               }
               case 11: {
                  android.support.v4.media.session.m_2 sessionHelper = component.sessionHelper();
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  ProfileUseCase profileUseCase = AppComponent.profileUseCase(component);
                  viewModel = new more.MoreViewModel(sessionHelper, sessionUseCase, profileUseCase);
                  break;
               }
               case 12: {
                  app.account2.UserRepository userRepository = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  app.account.usecase.UserDetailsUseCase userDetailsUseCase = new app.account.usecase.UserDetailsUseCase(userRepository);
                  app.account2.UserRepository userRepository2 = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  UserUpdateUseCase userUpdateUseCase = new UserUpdateUseCase(userRepository2);
                  viewModel = new app1001.common.feature.profile.ProfileViewModel(userDetailsUseCase, userUpdateUseCase);
                  break;
               }
               case 13: {
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentFeedUseCase contentFeedUseCase = new ContentFeedUseCase(contentRepository);
                  n7.ContentRepository contentRepository2 = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentDetailsUseCase contentDetailsUseCase = new ContentDetailsUseCase(contentRepository2);
                  ProfileUseCase profileUseCase = AppComponent.profileUseCase(component);
                  viewModel = new app.resetpassword.ResetPasswordViewModel(contentFeedUseCase, contentDetailsUseCase, profileUseCase);
                  break;
               }
               case 14: {
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  android.support.v4.media.session.m_2 sessionHelper = component.sessionHelper();
                  // Four UserRepository lookups back four distinct use cases. UserSyncUseCase also
                  // takes the config and preferences.
                  app.account2.UserRepository userRepository = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  UserLoginUseCase userLoginUseCase = new UserLoginUseCase(userRepository);
                  app.account2.UserRepository userRepository2 = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  UserLogoutUseCase userLogoutUseCase = new UserLogoutUseCase(userRepository2);
                  app.account2.UserRepository userRepository3 = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  UserRegisterUseCase userRegisterUseCase = new UserRegisterUseCase(userRepository3);
                  PackageUseCase packageUseCase = AppComponent.packageUseCase(component);
                  app.account2.ConfigRepository configRepository = component.configRepository();
                  app.account2.UserRepository userRepository4 = (app.account2.UserRepository) component.userRepositoryProvider.get();
                  kl.PreferencesStore preferencesStore = component.preferencesStore();
                  app.account.usecase.UserSyncUseCase userSyncUseCase = new app.account.usecase.UserSyncUseCase(configRepository, userRepository4, preferencesStore);
                  app.flow.emit.AnalyticsManager analyticsManager = component.analyticsManager();
                  viewModel = new app.browse.BrowseViewModel(sessionUseCase, sessionHelper, userLoginUseCase, userLogoutUseCase,
                        userRegisterUseCase, packageUseCase, userSyncUseCase, analyticsManager);
                  break;
               }
               case 15: {
                  // SessionUseCase comes from the AppComponent helper here, not built inline as in
                  // most other cases.
                  app.account.usecase.SessionUseCase sessionUseCase = AppComponent.sessionUseCase(component);
                  n7.ContentRepository contentRepository = (n7.ContentRepository) component.contentRepositoryProvider.get();
                  ContentMenuUseCase contentMenuUseCase = new ContentMenuUseCase(contentRepository);
                  viewModel = new app.ui.player.SplashViewModel(sessionUseCase, contentMenuUseCase);
                  break;
               }
               case 16: {
                  app.account.usecase.AccountUseCase accountUseCase = AppComponent.accountUseCase(component);
                  android.support.v4.media.session.m_2 sessionHelper = component.sessionHelper();
                  MediaControlUseCase mediaControlUseCase = new MediaControlUseCase(sessionHelper);
                  AccountRepository accountRepository = component.accountRepository();
                  app.account.usecase.AccountUseCase accountUseCase2 = new app.account.usecase.AccountUseCase(accountRepository);
                  app.flow.emit.EventTracker eventTracker = component.eventTracker();
                  app.flow.emit.AnalyticsManager analyticsManager = component.analyticsManager();
                  // The first AccountUseCase comes from the AppComponent helper and the second is
                  // built inline. They are distinct objects, so keep their order.
                  viewModel = new app.grace.SubscriptionPlanViewModel(accountUseCase, mediaControlUseCase, accountUseCase2, eventTracker, analyticsManager);
                  break;
               }
               case 17: {
                  app.flow.emit.AnalyticsManager analyticsManager = component.analyticsManager();
                  i7.LocalUserDataSource localUserDataSource = (i7.LocalUserDataSource) component.localUserDataSourceProvider.get();
                  AccountRepository accountRepository = component.accountRepository();
                  app.account.usecase.AccountDetailsUseCase accountDetailsUseCase = new app.account.usecase.AccountDetailsUseCase(accountRepository);
                  AccountRepository accountRepository2 = component.accountRepository();
                  app.account.usecase.AccountDetailsUseCase accountDetailsUseCase2 = new app.account.usecase.AccountDetailsUseCase(accountRepository2);
                  AccountRepository accountRepository3 = component.accountRepository();
                  app.account.usecase.AccountUseCase accountUseCase = new app.account.usecase.AccountUseCase(accountRepository3);
                  app.cms.content.SessionRepository sessionRepository = component.sessionRepository();
                  app.account.usecase.SessionUseCase sessionUseCase = new app.account.usecase.SessionUseCase(sessionRepository);
                  AccountRepository accountRepository4 = component.accountRepository();
                  AccountEntitlementUseCase accountEntitlementUseCase = new AccountEntitlementUseCase(accountRepository4);
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  app.flow.emit.EventTracker eventTracker = component.eventTracker();
                  // AccountDetailsUseCase appears twice and is told apart only by position.
                  viewModel = new SubscriptionViewModel(analyticsManager, localUserDataSource, accountDetailsUseCase, accountDetailsUseCase2,
                        accountUseCase, sessionUseCase, accountEntitlementUseCase, context, eventTracker);
                  break;
               }
               // View-model indices outside 0–17 fail with the index as the message instead of
               // returning null.
               default:
                  throw new AssertionError(index);
            }
            // Each call gives a new view model with new use cases, so repeated get() calls never
            // share a view model.
            return viewModel;
         }
      }
   }
}
