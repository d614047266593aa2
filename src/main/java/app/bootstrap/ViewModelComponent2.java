/*
 * Supplies view models for one ViewModelComponent scope. The constructor makes one
 * SwitchingProvider per view model, indexed 0 to 17. getHiltViewModelMap exposes them keyed by
 * fully qualified class name, so Hilt's factory can find the provider for a requested class. Each
 * provider receives both the application component and this component. No view model here uses
 * assisted injection.
 */
package app.bootstrap;

import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;

public final class ViewModelComponent2 extends BaseViewModel implements dagger.hilt.android.components.ViewModelComponent {
    /**
     * Public so code holding this component can reach the handle it was created with.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponent2(AppComponent appComponent, ActivityScopeImpl activityScopeImpl, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // The second argument is this component and the third the index SwitchingProvider switches
        // on; the map below must pair each index with the matching class name.
        this.provider0 = new SwitchingProvider(appComponent, this, 0, 1);
        this.provider1 = new SwitchingProvider(appComponent, this, 1, 1);
        this.provider2 = new SwitchingProvider(appComponent, this, 2, 1);
        this.provider3 = new SwitchingProvider(appComponent, this, 3, 1);
        this.provider4 = new SwitchingProvider(appComponent, this, 4, 1);
        this.provider5 = new SwitchingProvider(appComponent, this, 5, 1);
        this.provider6 = new SwitchingProvider(appComponent, this, 6, 1);
        this.provider7 = new SwitchingProvider(appComponent, this, 7, 1);
        this.provider8 = new SwitchingProvider(appComponent, this, 8, 1);
        this.provider9 = new SwitchingProvider(appComponent, this, 9, 1);
        this.provider10 = new SwitchingProvider(appComponent, this, 10, 1);
        this.provider11 = new SwitchingProvider(appComponent, this, 11, 1);
        this.provider12 = new SwitchingProvider(appComponent, this, 12, 1);
        this.provider13 = new SwitchingProvider(appComponent, this, 13, 1);
        this.provider14 = new SwitchingProvider(appComponent, this, 14, 1);
        this.provider15 = new SwitchingProvider(appComponent, this, 15, 1);
        this.provider16 = new SwitchingProvider(appComponent, this, 16, 1);
        this.provider17 = new SwitchingProvider(appComponent, this, 17, 1);
    }

    public SwitchingProvider provider0;
    public SwitchingProvider provider1;
    public SwitchingProvider provider2;
    public SwitchingProvider provider3;
    public SwitchingProvider provider4;
    public SwitchingProvider provider5;
    public SwitchingProvider provider6;
    public SwitchingProvider provider7;
    public SwitchingProvider provider8;
    public SwitchingProvider provider9;
    public SwitchingProvider provider10;
    public SwitchingProvider provider11;
    public SwitchingProvider provider12;
    public SwitchingProvider provider13;
    public SwitchingProvider provider14;
    public SwitchingProvider provider15;
    public SwitchingProvider provider16;
    public SwitchingProvider provider17;

    /**
     * Hilt's view-model map, keyed by the view model's class name in the order of ViewModelComponent's
     * keys: provider N builds SwitchingProvider's view model N.
     */
    @Override
    public Map getHiltViewModelMap() {
        // The expected size of 18 matches the number of entries; a mismatch would only affect
        // allocation, not the resulting map.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(18);
        builder.put("app.asset.sync.CastExpandedViewModel", this.provider0);
        builder.put("app.password.CreatePasswordViewModel", this.provider1);
        builder.put("app.download.viewmodel.DownloadsViewModel", this.provider2);
        builder.put("main.MainViewModel", this.provider3);
        builder.put("app.subscription.manage.ManageSubscriptionViewModel", this.provider4);
        builder.put("app.account.SettingsViewModel", this.provider5);
        builder.put("app.otp.OtpViewModel", this.provider6);
        // Two classes named OtpViewModel live in different packages. Keying by full name keeps
        // them distinct, whereas ImmutableMap.Builder rejects a duplicate key at build().
        builder.put("app.verification.OtpViewModel", this.provider7);
        builder.put("app.auth.viewmodel.LoginViewModel", this.provider8);
        builder.put("app.login2.PhoneNumberViewModel", this.provider9);
        builder.put("app.player.ui.PlayerViewModel", this.provider10);
        builder.put("more.MoreViewModel", this.provider11);
        builder.put("app.guide.GuideViewModel", this.provider12);
        builder.put("app.resetpassword.ResetPasswordViewModel", this.provider13);
        builder.put("app.browse.BrowseViewModel", this.provider14);
        builder.put("app.ui.player.SplashViewModel", this.provider15);
        builder.put("app.grace.SubscriptionPlanViewModel", this.provider16);
        builder.put("app.subscription.ui.SubscriptionViewModel", this.provider17);
        // LazyClassKeyMap wraps the string-keyed map so entries can be looked up by view-model
        // class.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // An empty map: no view model in this component is built through assisted injection.
        return ImmutableMap.of();
    }
}
