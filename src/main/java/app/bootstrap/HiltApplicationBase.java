/*
 * Creates the AppComponent for the application and injects Mobile1001Application's fields from it
 * before the rest of startup runs. ApplicationComponentManager builds the component from the
 * supplier on the first generatedComponent call. onCreate brackets the work with AppStartMetrics
 * calls.
 */
package app.bootstrap;

import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;

import io.sentry.android.core.performance.AppStartMetrics;

import mobile.app.Mobile1001Application;
import observers.ApplicationObserver;

import unnamed.TheeInvisibleMan;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends TheeInvisibleMan implements GeneratedComponentManager<Object> {

    public boolean injected;
    public final ApplicationComponentManager componentManager;

    public HiltApplicationBase() {
        super(0);
        this.injected = false;
        // The supplier runs when the component is first requested, not here in the constructor.
        this.componentManager = new ApplicationComponentManager(() -> new AppComponent(new ApplicationContextModule(this)));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        AppStartMetrics.onApplicationCreate(this);
        // The three fields are filled before super.onCreate so the superclass's startup code can
        // read them; the flag prevents a second injection.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent();
            Mobile1001Application mobile1001Application = (Mobile1001Application) this;
            AppComponent appComponent = (AppComponent) applicationComponent;
            mobile1001Application.applicationObserver = (ApplicationObserver) appComponent.applicationObserverProvider.get();
            mobile1001Application.deviceInfo = (DeviceInfo) appComponent.deviceInfoProvider.get();
            mobile1001Application.appInfo = (AppInfo) appComponent.appInfoProvider.get();
        }
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
