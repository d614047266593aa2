package app.bootstrap;

import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;

import io.sentry.android.core.performance.AppStartMetrics;

import mobile.app.Mobile1001Application;
import observers.ApplicationObserver;

import unnamed.TheeInvisibleMan;

/**
 * Base application that copies three provider values into the app's fields once, before the
 * parent's onCreate.
 */
public abstract class HiltApplicationBase extends TheeInvisibleMan implements kc.b_2 {

    public boolean injected;
    public final ic.g_2 componentManager;

    public HiltApplicationBase() {
        super(0);
        this.injected = false;
        this.componentManager = new ic.g_2(new ta.n_2(this, 21));
    }

    @Override
    public final Object b() {
        return this.componentManager.b();
    }

    @Override
    public void onCreate() {
        // The app-start metrics bracket the whole onCreate, including injection.
        AppStartMetrics.onApplicationCreate(this);
        // The flag limits injection to once per instance, even if onCreate runs again.
        if (!this.injected) {
            this.injected = true;
            // Assumes this instance is a Mobile1001Application and the component is an
            // AppComponent; otherwise a ClassCastException is thrown.
            ApplicationComponent applicationComponent = (ApplicationComponent) b();
            Mobile1001Application mobile1001Application = (Mobile1001Application) this;
            AppComponent appComponent = (AppComponent) applicationComponent;
            mobile1001Application.applicationObserver = (ApplicationObserver) appComponent.deviceInfoProvider.get();
            mobile1001Application.deviceInfo = (DeviceInfo) appComponent.deviceProvider.get();
            mobile1001Application.appInfo = (AppInfo) appComponent.appInfoProvider.get();
        }
        super.onCreate();
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
