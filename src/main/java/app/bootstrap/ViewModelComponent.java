/*
 * Per-activity component made by ActivityScopeImpl: it fills fields of Mobile1001Activity from
 * app-wide providers and supplies the pieces Hilt's view-model factory needs.
 * getHiltInternalFactoryFactory pairs the set of view-model class names with a builder that makes
 * one ViewModelComponent2 per view model around its SavedStateHandle. The constructor wraps
 * SwitchingProvider kind 0, indices 0 to 7, in DoubleCheck, so each factory object is created at
 * most once per component.
 */
package app.bootstrap;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import mobile.app.Mobile1001Activity;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import java.util.Map;

public final class ViewModelComponent extends ActivityMixinBase implements ActivityComponent, Mobile1001ActivityInjector {
   public final AppComponent component;
   /**
    * The retained scope that built this component; it is handed on to every ViewModelComponent2.
    */
   public final ActivityScopeImpl activityScope;
   public Provider loginProvider;
   public Provider sessionProvider;
   public Provider subscriptionProvider;
   public Provider purchaseProvider;
   public Provider settingsProvider;
   public Provider catalogProvider;
   public Provider downloadProvider;

   public ViewModelComponent(AppComponent component, ActivityScopeImpl activityScope) {
      this.component = component;
      this.activityScope = activityScope;
      // Each SwitchingProvider gets this component as its holder; kind 0 selects the factory
      // branch and the index picks the class, so index 0 yields ProviderOfComponent and index 7
      // ProviderG.
      this.loginProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 0, 0));
      this.sessionProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 1, 0));
      this.subscriptionProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 2, 0));
      this.purchaseProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 3, 0));
      this.settingsProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 4, 0));
      this.catalogProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 5, 0));
      DoubleCheck.provider(new SwitchingProvider(component, this, 6, 0));
      this.downloadProvider = DoubleCheck.provider(new SwitchingProvider(component, this, 7, 0));
   }

   // Class names of the view models this component can create.
   public final Map getViewModelKeys() {
      // The expected size of 18 matches the eighteen names put below, listed in the same order as
      // SwitchingProvider's view-model indices 0 to 17.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
      Boolean enabled = Boolean.TRUE;
      ImmutableMap map = builder.put("app.asset.sync.CastExpandedViewModel", enabled).put("app.password.CreatePasswordViewModel", enabled).put("app.download.viewmodel.DownloadsViewModel", enabled).put("main.MainViewModel", enabled)
            .put("app.subscription.manage.ManageSubscriptionViewModel", enabled).put("app.account.SettingsViewModel", enabled).put("app.otp.OtpViewModel", enabled).put("app.verification.OtpViewModel", enabled).put("app.auth.viewmodel.LoginViewModel", enabled)
            .put("app.login2.PhoneNumberViewModel", enabled).put("app.player.ui.PlayerViewModel", enabled).put("more.MoreViewModel", enabled).put("app.guide.GuideViewModel", enabled).put("app.resetpassword.ResetPasswordViewModel", enabled)
            .put("app.browse.BrowseViewModel", enabled).put("app.ui.player.SplashViewModel", enabled).put("app.grace.SubscriptionPlanViewModel", enabled).put("app.subscription.ui.SubscriptionViewModel", enabled).build();
      // A fresh map is built on every call; nothing here caches it.
      return LazyClassKeyMap.of(map);
   }

   @Override
   public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call rebuilds the key map and makes a new ViewModelComponentBuilder before handing
      // both to Hilt's factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
   }

   /** Each view model gets its own ViewModelComponent2 over the SavedStateHandle Hilt passes. */
   @Override
   public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilder() {
         private androidx.lifecycle.SavedStateHandle savedStateHandle;

         @Override
         public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            // The handle is kept only until build, where it goes to ViewModelComponent2;
            // SwitchingProvider's view-model cases 0 and 10 read it back from there.
            this.savedStateHandle = handle;
            return this;
         }

         @Override
         public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            // The lifecycle is not stored; build passes on only the component, the scope and the
            // saved handle.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ViewModelComponent build() {
            // If savedStateHandle was never called, the field is still null when passed to
            // ViewModelComponent2.
            return new ViewModelComponent2(component, activityScope, savedStateHandle);
         }
      };
   }

   @Override
   public void injectMobile1001Activity(Mobile1001Activity activity) {
      // Six activity fields are set on each call: five from app-component providers with a cast,
      // and prefs from a direct appPreferences call.
      activity.deviceType = (app1001.common.domain.model.device.DeviceType) component.deviceTypeProvider.get();
      activity.appInfo = (app1001.common.domain.model.device.AppInfo) component.appInfoProvider.get();
      activity.tracker = (tracking.Tracker) component.trackerProvider.get();
      activity.settingsStore = (config.SettingsStore) component.settingsStoreProvider.get();
      activity.prefs = component.appPreferences();
      activity.navigator = (config.Navigator) component.navigatorProvider.get();
   }
}
