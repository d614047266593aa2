/*
 * Builds objects from a pair of numbers fixed at construction: kind 0 returns one of eight factory
 * objects, each handed this provider, and any other kind builds one of eighteen view models wired
 * from use cases and repositories obtained from the app component. Every get call constructs a
 * fresh object; ViewModelComponent wraps its instances in DoubleCheck where one instance per
 * component is wanted. The view-model cases that need a SavedStateHandle cast the holder to
 * ViewModelComponent2, so they only work with a holder of that type. An index outside its branch's
 * range throws AssertionError.
 */
package app.bootstrap;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;

import com.brightcove.player.edge.Catalog;


import app.player.ui.PlayerViewModel;


import app.account.usecase.DownloadRepositoryAdapter;
import app.account.usecase.ContentSorter;
import app.account.usecase.WatchProgressUseCase;
import app.account.usecase.AccountScreenModel;
import app.account.usecase.AccountDeletionUseCase;
import app.account.usecase.AccountSessionUseCase;
import app.account.usecase.ContentPlaybackUseCase;
import app.account.usecase.AccountSettingsUpdater;
import app.account.usecase.SessionMediaController;
import app.account.usecase.ShowAssetsProvider;
import app.account.usecase.AccountStatusUseCase;
import app.account.usecase.AccountRepositoryAdapter;
import app.account.usecase.SeasonListProvider;
import app.account.usecase.ContentListUseCase;

import app.subscription.ui.SubscriptionViewModel;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingProvider implements Provider {
   /**
    * Source of every repository, provider and use case used by the view-model branch; the factory
    * branch does not read it.
    */
   public final AppComponent component;
   /**
    * Read only in the view-model branch, where cases 0 and 10 cast it to ViewModelComponent2 to
    * get its SavedStateHandle; ViewModelComponent passes itself here when it creates kind 0
    * providers.
    */
   public final GeneratedComponent holder;
   /**
    * Picks the class within a kind: 0 to 7 for kind 0, 0 to 17 for every other kind.
    */
   public final int index;
   /**
    * 0 selects the factory branch; every other value, not only 1, selects the view-model branch.
    */
   public final int kind;

   /**
    * Only stores the four values; nothing is built until get is called.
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
      switch (kind) {
         // Example: kind 0 with index 3 returns a new ProviderD wrapping this provider, which it
         // also passes up to ComponentProvider.
         case 0: {
            Object instance;
            switch (index) {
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
               case 6:
                  instance = new ta.n_2(this, 20);
                  break;
               case 7:
                  instance = new ProviderG(this);
                  break;
               default:
                  // Any index below 0 or above 7 ends here, with the index as the error's detail
                  // message.
                  throw new AssertionError(index);
            }
            return instance;
         }
         // Reached for any kind other than 0; for example kind 1 with index 11 builds a
         // MoreViewModel.
         default: {
            GeneratedComponent holder = this.holder;
            AppComponent component = this.component;
            ViewModel viewModel;
            switch (index) {
               case 0: {
                  // Dispatchers.getIO() gives the shared IO dispatcher; checkNotNullFromProvides
                  // throws NullPointerException if it is null, and the same check guards the
                  // dispatcher and the application context in later cases.
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  // Requires the holder to be a ViewModelComponent2; any other holder type fails
                  // here with ClassCastException before the view model is made.
                  SavedStateHandle savedStateHandle = ((ViewModelComponent2) holder).savedStateHandle;
                  AccountRepositoryAdapter settingsUseCase = component.createStreamingRepository();
                  app.account2.FavoriteRepositoryImpl configRepository = component.createContentService();
                  // The WatchProgressUseCase is constructed here around the content-service result
                  // rather than fetched ready-made from the component.
                  WatchProgressUseCase configUseCase = new WatchProgressUseCase(configRepository);
                  viewModel = new app.asset.sync.CastExpandedViewModel(dispatcher, savedStateHandle, settingsUseCase, configUseCase);
                  break;
               }
               case 1: {
                  // retrofitProvider.get() is called once per use case, so ShowStepOwner and
                  // AccountDeletionUseCase each receive whatever their own call returns.
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  app.account.usecase.ShowStepOwner contentFeedUseCase = new app.account.usecase.ShowStepOwner(contentRepository);
                  account.AccountRepository contentRepository2 = (account.AccountRepository) component.retrofitProvider.get();
                  AccountDeletionUseCase contentDetailsUseCase = new AccountDeletionUseCase(contentRepository2);
                  viewModel = new app.password.CreatePasswordViewModel(contentFeedUseCase, contentDetailsUseCase);
                  break;
               }
               case 2: {
                  // createImageLoader is called four times, once per AssetRepositoryImpl, and the
                  // four use cases fill DownloadsViewModel's four parameters in the order they
                  // were made.
                  asset.ContentModule preferencesStore = component.createImageLoader();
                  app.account.usecase.AssetRepositoryImpl preferencesUseCase = new app.account.usecase.AssetRepositoryImpl(preferencesStore);
                  asset.ContentModule preferencesStore2 = component.createImageLoader();
                  app.account.usecase.AssetRepositoryImpl preferencesUseCase2 = new app.account.usecase.AssetRepositoryImpl(preferencesStore2);
                  asset.ContentModule preferencesStore3 = component.createImageLoader();
                  app.account.usecase.AssetRepositoryImpl preferencesUseCase3 = new app.account.usecase.AssetRepositoryImpl(preferencesStore3);
                  asset.ContentModule preferencesStore4 = component.createImageLoader();
                  app.account.usecase.AssetRepositoryImpl preferencesUseCase4 = new app.account.usecase.AssetRepositoryImpl(preferencesStore4);
                  viewModel = new app.download.viewmodel.DownloadsViewModel(preferencesUseCase, preferencesUseCase2, preferencesUseCase3, preferencesUseCase4);
                  break;
               }
               case 3: {
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  // One ApplicationConfigInteractor backs status, configuration and the cached
                  // configuration; the ISP interactors likewise each fill two slots.
                  interactor.ApplicationConfigInteractor applicationConfig = component.applicationConfigInteractor();
                  // ispUser is passed three times: after the subscription data repository, after
                  // the ISP claim interactor and after the auth-state interactor.
                  interactor.IspUserInteractor ispUser = component.ispUserInteractor();
                  interactor.IspLoginInteractor ispLogin = component.ispLoginInteractor();
                  interactor.IspInteractor isp = component.ispInteractor();
                  // Argument positions must line up with MainViewModel's constructor; because
                  // several interactors repeat in slots of compatible types, swapping two of them
                  // would still compile but wire the wrong slot, so keep the order when editing.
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
                        component.watchProgressInteractor(), component.gracePeriodInteractor(),
                        (i7.LocalUserAuthDataSource) component.localUserAuthDataSourceProvider.get());
                  break;
               }
               case 4: {
                  // createAppInfoStore is a static AppComponent method taking the component,
                  // unlike the instance create methods; case 16 uses it the same way.
                  app.account.usecase.SignUpUseCase accountUseCase = AppComponent.createAppInfoStore(component);
                  app.account2.SubscriptionRepositoryImpl accountRepository = component.createDeviceRepository();
                  app.account.usecase.ContentSource accountDetailsUseCase = new app.account.usecase.ContentSource(accountRepository);
                  // The application context comes from ApplicationContextModule through Hilt's
                  // provideContext and is null-checked before use; cases 10 and 17 fetch it the
                  // same way.
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  viewModel = new app.subscription.manage.ManageSubscriptionViewModel(accountUseCase, accountDetailsUseCase, context);
                  break;
               }
               case 5: {
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  AccountScreenModel contentCategoriesUseCase = new AccountScreenModel(contentRepository);
                  // createNetworkSource is static and returns the AccountStatusUseCase directly;
                  // cases 11 and 13 get theirs with the same call.
                  AccountStatusUseCase profileUseCase = AppComponent.createNetworkSource(component);
                  account.AccountRepository contentRepository2 = (account.AccountRepository) component.retrofitProvider.get();
                  app.account.usecase.ContentSourceAlt contentChannelsUseCase = new app.account.usecase.ContentSourceAlt(contentRepository2);
                  // createCatalogRepository is called three times, once for each of the three
                  // device use cases below.
                  remote.HttpDataSource deviceRepository = component.createCatalogRepository();
                  app.account.usecase.ReadyStateForwarder deviceListUseCase = new app.account.usecase.ReadyStateForwarder(deviceRepository);
                  remote.HttpDataSource deviceRepository2 = component.createCatalogRepository();
                  app.account.usecase.CatalogStepOwner deviceRemovalUseCase = new app.account.usecase.CatalogStepOwner(deviceRepository2);
                  remote.HttpDataSource deviceRepository3 = component.createCatalogRepository();
                  app.account.usecase.ForwardingRepository deviceStatusUseCase = new app.account.usecase.ForwardingRepository(deviceRepository3);
                  app.flow.emit.PreferencesRepository analyticsManager = component.userSessionStore();
                  app.account2.SubscriptionRepositoryImpl accountRepository = component.createDeviceRepository();
                  app.account.usecase.SignUpUseCase accountUseCase = new app.account.usecase.SignUpUseCase(accountRepository);
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  app.flow.emit.AppConfigRepository eventTracker = component.createSubscriptionClient();
                  // The local auth data source is taken straight from its provider with a cast
                  // rather than wrapped in a use case; MainViewModel and case 17 get it the same
                  // way.
                  i7.LocalUserAuthDataSource localUserDataSource = (i7.LocalUserAuthDataSource) component.localUserAuthDataSourceProvider.get();
                  AccountRepositoryAdapter settingsUseCase = component.createStreamingRepository();
                  // SettingsViewModel takes twelve arguments, in the order listed; the IO
                  // dispatcher sits ninth, between the SignUpUseCase and the event tracker.
                  viewModel = new app.account.SettingsViewModel(contentCategoriesUseCase, profileUseCase, contentChannelsUseCase, deviceListUseCase,
                        deviceRemovalUseCase, deviceStatusUseCase, analyticsManager, accountUseCase, dispatcher,
                        eventTracker, localUserDataSource, settingsUseCase);
                  break;
               }
               // Cases 6 and 7 wire identical dependencies; only the view-model class differs, one
               // in app.otp and one in app.verification.
               case 6: {
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  AccountSettingsUpdater contentSeriesUseCase = new AccountSettingsUpdater(contentRepository);
                  ContentSorter catalogUseCase = AppComponent.createNetworkSourceAlt(component);
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  viewModel = new app.otp.OtpViewModel(contentSeriesUseCase, catalogUseCase, sessionUseCase);
                  break;
               }
               case 7: {
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  AccountSettingsUpdater contentSeriesUseCase = new AccountSettingsUpdater(contentRepository);
                  ContentSorter catalogUseCase = AppComponent.createNetworkSourceAlt(component);
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  viewModel = new app.verification.OtpViewModel(contentSeriesUseCase, catalogUseCase, sessionUseCase);
                  break;
               }
               case 8: {
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  app.account.usecase.PasswordChangeUseCase contentEpisodesUseCase = new app.account.usecase.PasswordChangeUseCase(contentRepository);
                  // The static createNetworkSourceAlt supplies the ContentSorter here, as it does
                  // in cases 6, 7 and 9.
                  ContentSorter catalogUseCase = AppComponent.createNetworkSourceAlt(component);
                  viewModel = new app.auth.viewmodel.LoginViewModel(contentEpisodesUseCase, catalogUseCase);
                  break;
               }
               case 9: {
                  ContentSorter catalogUseCase = AppComponent.createNetworkSourceAlt(component);
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  app.account.usecase.AccountLoader contentScheduleUseCase = new app.account.usecase.AccountLoader(contentRepository);
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  // createMediaSessionManager supplies the FlowHolder; cases 10, 11, 14 and 16
                  // call it too.
                  android.support.v4.media.session.FlowHolder sessionHelper = component.createMediaSessionManager();
                  viewModel = new app.login2.PhoneNumberViewModel(catalogUseCase, contentScheduleUseCase, sessionUseCase, sessionHelper);
                  break;
               }
               // PlayerViewModel takes seventeen arguments, and each repository or use case below
               // is created by its own call even where the same create method appears twice.
               case 10: {
                  Object companion = PlayerViewModel.Companion;
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  Preconditions.checkNotNullFromProvides(dispatcher);
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  // Second place that requires the holder to be a ViewModelComponent2, since the
                  // player view model also needs the saved state.
                  SavedStateHandle savedStateHandle = ((ViewModelComponent2) holder).savedStateHandle;
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  app.account2.FavoriteRepositoryImpl configRepository = component.createContentService();
                  WatchProgressUseCase configUseCase = new WatchProgressUseCase(configRepository);
                  // The Catalog is the Brightcove player type, cast from the app component's
                  // catalogProvider result.
                  Catalog catalog = (Catalog) component.catalogProvider.get();
                  AppInfo appInfo = (AppInfo) component.appInfoProvider.get();
                  app.account2.FavoriteRepositoryImpl configRepository2 = component.createContentService();
                  app.account2.ContentRepositoryImpl userRepository = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  asset.ContentModule preferencesStore = component.createImageLoader();
                  // SeasonListProvider combines a second content-service result, an asset
                  // repository and an image loader; case 14 builds one from the same three
                  // sources.
                  SeasonListProvider userConfigUseCase = new SeasonListProvider(configRepository2, userRepository, preferencesStore);
                  AccountRepositoryAdapter settingsUseCase = component.createStreamingRepository();
                  android.support.v4.media.session.FlowHolder sessionHelper = component.createMediaSessionManager();
                  app.connectivity.ConnectivityObserver mediaManager = (app.connectivity.ConnectivityObserver) component.connectivityObserverProvider.get();
                  remote.HttpDataSource deviceRepository = component.createCatalogRepository();
                  ShowAssetsProvider packageUseCase = AppComponent.createPlaybackHelper(component);
                  DeviceInfo deviceInfo = (DeviceInfo) component.deviceInfoProvider.get();
                  app.flow.emit.PreferencesRepository analyticsManager = component.userSessionStore();
                  app.account2.SubscriptionRepositoryImpl accountRepository = component.createDeviceRepository();
                  // Two AuthUseCase objects, each over its own createDeviceRepository call, fill
                  // PlayerViewModel's last two parameters.
                  app.account.usecase.AuthUseCase accountStatusUseCase = new app.account.usecase.AuthUseCase(accountRepository);
                  app.account2.SubscriptionRepositoryImpl accountRepository2 = component.createDeviceRepository();
                  app.account.usecase.AuthUseCase accountStatusUseCase2 = new app.account.usecase.AuthUseCase(accountRepository2);
                  viewModel = new PlayerViewModel(dispatcher, context, savedStateHandle, sessionUseCase, configUseCase, catalog, appInfo,
                        userConfigUseCase, settingsUseCase, sessionHelper, mediaManager, deviceRepository, packageUseCase,
                        deviceInfo, analyticsManager, accountStatusUseCase, accountStatusUseCase2);
                  break;
               }
               case 11: {
                  android.support.v4.media.session.FlowHolder sessionHelper = component.createMediaSessionManager();
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  AccountStatusUseCase profileUseCase = AppComponent.createNetworkSource(component);
                  viewModel = new more.MoreViewModel(sessionHelper, sessionUseCase, profileUseCase);
                  break;
               }
               case 12: {
                  // Two assetRepositoryProvider.get() calls feed GuideViewModel's two use cases,
                  // one each.
                  app.account2.ContentRepositoryImpl userRepository = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  app.account.usecase.ContentRepositoryConsumer userDetailsUseCase = new app.account.usecase.ContentRepositoryConsumer(userRepository);
                  app.account2.ContentRepositoryImpl userRepository2 = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  ContentListUseCase userUpdateUseCase = new ContentListUseCase(userRepository2);
                  viewModel = new app.guide.GuideViewModel(userDetailsUseCase, userUpdateUseCase);
                  break;
               }
               case 13: {
                  // Same first two use cases as case 1, with the static createNetworkSource result
                  // added as ResetPasswordViewModel's third argument.
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  app.account.usecase.ShowStepOwner contentFeedUseCase = new app.account.usecase.ShowStepOwner(contentRepository);
                  account.AccountRepository contentRepository2 = (account.AccountRepository) component.retrofitProvider.get();
                  AccountDeletionUseCase contentDetailsUseCase = new AccountDeletionUseCase(contentRepository2);
                  AccountStatusUseCase profileUseCase = AppComponent.createNetworkSource(component);
                  viewModel = new app.resetpassword.ResetPasswordViewModel(contentFeedUseCase, contentDetailsUseCase, profileUseCase);
                  break;
               }
               case 14: {
                  // assetRepositoryProvider.get() is called four times in this case: once for each
                  // of the three single-repository use cases and once for the SeasonListProvider.
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  android.support.v4.media.session.FlowHolder sessionHelper = component.createMediaSessionManager();
                  app.account2.ContentRepositoryImpl userRepository = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  app.account.usecase.MovieRepositoryImpl userLoginUseCase = new app.account.usecase.MovieRepositoryImpl(userRepository);
                  app.account2.ContentRepositoryImpl userRepository2 = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  app.account.usecase.SeriesRepositoryImpl userLogoutUseCase = new app.account.usecase.SeriesRepositoryImpl(userRepository2);
                  app.account2.ContentRepositoryImpl userRepository3 = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  app.account.usecase.GenreRepositoryImpl userRegisterUseCase = new app.account.usecase.GenreRepositoryImpl(userRepository3);
                  // createPlaybackHelper, static like the other AppComponent helpers, also
                  // supplies case 10's ShowAssetsProvider.
                  ShowAssetsProvider packageUseCase = AppComponent.createPlaybackHelper(component);
                  app.account2.FavoriteRepositoryImpl configRepository = component.createContentService();
                  app.account2.ContentRepositoryImpl userRepository4 = (app.account2.ContentRepositoryImpl) component.assetRepositoryProvider.get();
                  asset.ContentModule preferencesStore = component.createImageLoader();
                  app.account.usecase.SeasonListProvider userSyncUseCase = new app.account.usecase.SeasonListProvider(configRepository, userRepository4, preferencesStore);
                  app.flow.emit.PreferencesRepository analyticsManager = component.userSessionStore();
                  viewModel = new app.browse.BrowseViewModel(sessionUseCase, sessionHelper, userLoginUseCase, userLogoutUseCase,
                        userRegisterUseCase, packageUseCase, userSyncUseCase, analyticsManager);
                  break;
               }
               case 15: {
                  // Case 15 takes its ConfigurationProvider from the static createPlayerStore
                  // instead of wrapping createPlaybackRepository as cases 6, 7, 9, 10, 11, 14 and
                  // 17 do.
                  app.account.usecase.ConfigurationProvider sessionUseCase = AppComponent.createPlayerStore(component);
                  account.AccountRepository contentRepository = (account.AccountRepository) component.retrofitProvider.get();
                  AccountSessionUseCase contentMenuUseCase = new AccountSessionUseCase(contentRepository);
                  viewModel = new app.ui.player.SplashViewModel(sessionUseCase, contentMenuUseCase);
                  break;
               }
               case 16: {
                  // Two SignUpUseCase values reach SubscriptionPlanViewModel: this one from the
                  // static createAppInfoStore and a second built below over
                  // createDeviceRepository.
                  app.account.usecase.SignUpUseCase accountUseCase = AppComponent.createAppInfoStore(component);
                  android.support.v4.media.session.FlowHolder sessionHelper = component.createMediaSessionManager();
                  SessionMediaController mediaControlUseCase = new SessionMediaController(sessionHelper);
                  app.account2.SubscriptionRepositoryImpl accountRepository = component.createDeviceRepository();
                  app.account.usecase.SignUpUseCase accountUseCase2 = new app.account.usecase.SignUpUseCase(accountRepository);
                  app.flow.emit.AppConfigRepository eventTracker = component.createSubscriptionClient();
                  app.flow.emit.PreferencesRepository analyticsManager = component.userSessionStore();
                  viewModel = new app.grace.SubscriptionPlanViewModel(accountUseCase, mediaControlUseCase, accountUseCase2, eventTracker, analyticsManager);
                  break;
               }
               case 17: {
                  app.flow.emit.PreferencesRepository analyticsManager = component.userSessionStore();
                  i7.LocalUserAuthDataSource localUserDataSource = (i7.LocalUserAuthDataSource) component.localUserAuthDataSourceProvider.get();
                  // createDeviceRepository is called four times in this case, one per use case:
                  // two ContentSource objects, one SignUpUseCase and one
                  // DownloadRepositoryAdapter.
                  app.account2.SubscriptionRepositoryImpl accountRepository = component.createDeviceRepository();
                  app.account.usecase.ContentSource accountDetailsUseCase = new app.account.usecase.ContentSource(accountRepository);
                  app.account2.SubscriptionRepositoryImpl accountRepository2 = component.createDeviceRepository();
                  app.account.usecase.ContentSource accountDetailsUseCase2 = new app.account.usecase.ContentSource(accountRepository2);
                  app.account2.SubscriptionRepositoryImpl accountRepository3 = component.createDeviceRepository();
                  app.account.usecase.SignUpUseCase accountUseCase = new app.account.usecase.SignUpUseCase(accountRepository3);
                  app.cms.content.CmsRepository sessionRepository = component.createPlaybackRepository();
                  app.account.usecase.ConfigurationProvider sessionUseCase = new app.account.usecase.ConfigurationProvider(sessionRepository);
                  app.account2.SubscriptionRepositoryImpl accountRepository4 = component.createDeviceRepository();
                  app.account.usecase.DownloadRepositoryAdapter accountEntitlementUseCase = new app.account.usecase.DownloadRepositoryAdapter(accountRepository4);
                  Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                  Preconditions.checkNotNullFromProvides(context);
                  app.flow.emit.AppConfigRepository eventTracker = component.createSubscriptionClient();
                  // The nine arguments follow SubscriptionViewModel's parameter order, with the
                  // null-checked context eighth and the event tracker last.
                  viewModel = new SubscriptionViewModel(analyticsManager, localUserDataSource, accountDetailsUseCase, accountDetailsUseCase2,
                        accountUseCase, sessionUseCase, accountEntitlementUseCase, context, eventTracker);
                  break;
               }
               default:
                  // Any index outside 0 to 17 in the view-model branch throws, reporting the
                  // index.
                  throw new AssertionError(index);
            }
            // The result is typed as ViewModel, so every case's class must extend
            // androidx.lifecycle.ViewModel to compile here.
            return viewModel;
         }
      }
   }
}
