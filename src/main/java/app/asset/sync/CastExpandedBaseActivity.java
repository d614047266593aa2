/*
 * Hosts the Cast expanded controller as a Hilt-aware activity, giving it a lazily built
 * ActivityComponentManager, a Hilt view-model factory and a cast button in its options menu.
 * generatedComponent and onCreate both create the manager under componentLock, so it is built at
 * most once, by whichever of them runs first. onCreate then keeps the manager's
 * SavedStateHandleHolder, which onDestroy clears. Menu creation goes through inflateCastMenu and
 * focus changes through handleWindowFocus.
 */
package app.asset.sync;

import android.os.Bundle;
import android.view.Menu;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import tv.app1001.android.R;

public abstract class CastExpandedBaseActivity extends ExpandedControllerActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that a thread seeing a non-null manager outside the lock also sees it fully
     * built, which the unlocked first check relies on.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Null until onCreate runs with an application that is a GeneratedComponentManager; onDestroy
     * checks for that null.
     */
    public SavedStateHandleHolder creationExtrasHolder;

    /**
     * Guards manager creation in both generatedComponent and onCreate.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public CastExpandedBaseActivity() {
        // Registered in the constructor so the listener is in place before a context becomes
        // available.
        // Nothing is injected into this activity (its view model comes from the factory below), so
        // the listener only marks injection done.
        addOnContextAvailableListener(context -> this.injected = true);
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager with double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt builds the default factory around the superclass one, so view models requested
        // without an explicit factory go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final boolean inflateCastMenu(Menu menu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "menu");
        // Lets the superclass fill the menu first and ignores its result.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.cast, menu);
        // Must come after inflate, because it looks up R.id.actionCast in the menu that inflate
        // just filled.
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.actionCast);
        // Returning true keeps the menu shown.
        return true;
    }

    public final void handleWindowFocus(boolean hasFocus) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With any other application, creationExtrasHolder stays null and onDestroy skips clearing
        // it.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Same locked creation as in generatedComponent, so whichever runs first builds the
            // manager and the other reuses it.
            if (this.componentManager == null) {
                synchronized (this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = this.componentManager.getSavedStateHandleHolder();
            this.creationExtrasHolder = holder;
            // Only a holder reporting itself invalid gets the default creation extras, so a holder
            // that already carries extras keeps them.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return inflateCastMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder creationExtrasHolder = this.creationExtrasHolder;
        if (creationExtrasHolder != null) {
            creationExtrasHolder.clear();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Every focus change ends in handleWindowFocus, whose body is empty.
        handleWindowFocus(hasFocus);
    }
}
