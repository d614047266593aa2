/*
 * Base for the Brightcove player activity that wires it into Hilt: it lazily creates one
 * ActivityComponentManager guarded by componentLock, supplies Hilt's view model factory as the
 * default, and in onCreate gives the manager's saved-state holder its creation extras, which
 * onDestroy clears.
 */
package app.player.ui;

import android.os.Bundle;

import com.brightcove.player.appcompat.BrightcovePlayerActivity;

public abstract class PlayerBaseActivity extends BrightcovePlayerActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile so a thread that reads it outside the lock sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;
    /**
     * Set only in onCreate when the application is a GeneratedComponentManager; otherwise it stays
     * null, which onDestroy checks before clearing.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;

    public PlayerBaseActivity() {
        // Hilt's injection hook: PlayerActivity has no injected fields (its view model comes from the
        // activity's view model factory), so it only marks the activity injected.
        addOnContextAvailableListener(context -> injected = true);
    }

    @Override
    public final Object generatedComponent() {
        // Created lazily with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is built around the superclass factory, which it receives as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, nothing is set up here and
        // extrasHolder stays null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Same double-checked creation as generatedComponent, so whichever of the two runs
            // first makes the only manager.
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
            extrasHolder = holder;
            // Only fill the extras when none are set yet.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
