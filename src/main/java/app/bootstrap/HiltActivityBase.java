/*
 * Supplies Hilt injection for Mobile1001Activity. The activity component manager is created lazily
 * on first need, the activity's fields are injected once when a context becomes available, and
 * view models get Hilt's default factory. onCreate ties a SavedStateHandleHolder from the
 * component manager to the activity's creation extras, and onDestroy clears it.
 */
package app.bootstrap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import mobile.app.Mobile1001Activity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * The volatile field plus the lock give double-checked creation, so at most one
     * ActivityComponentManager exists even if generatedComponent and onCreate race.
     */
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Context-available listeners fire during ComponentActivity.onCreate, so the injected
        // fields are set before the subclass body uses them.
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * Sets the activity's injected fields from the activity component, once.
     */
    protected void inject() {
        // The flag stops a second call from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((Mobile1001ActivityInjector) generatedComponent()).injectMobile1001Activity((Mobile1001Activity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one, so view models Hilt does not know still fall back
        // to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.componentManagerCache == null) {
                synchronized (this.componentLock) {
                    if (this.componentManagerCache == null) {
                        this.componentManagerCache = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = this.componentManagerCache.getSavedStateHandleHolder();
            this.extrasHolder = holder;
            boolean missingExtras = holder.isInvalid();
            // An invalid holder has no extras yet, so it is given this activity's default creation
            // extras.
            if (missingExtras) {
                this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.extrasHolder;
        // extrasHolder stays null when onCreate skipped setup because the application is not a
        // GeneratedComponentManager.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    public SavedStateHandleHolder extrasHolder;
}
