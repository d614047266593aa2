package app.bootstrap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base activity that creates its ic.b_2 manager at most once, guarded by componentLock.
 */
public abstract class HiltActivityBase extends AppCompatActivity implements kc.b_2 {
    public volatile ic.b_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        addOnContextAvailableListener(new androidx.appcompat.app.q_2(this, 1));
    }

    @Override
    public final Object b() {
        // Double-checked locking. The volatile field lets the unsynchronized first check see only
        // a fully built manager.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ic.b_2(this);
                }
            }
        }
        return this.componentManagerCache.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g2.z0_2.r(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extras setup runs only when the application implements kc.b_2. Otherwise
        // extrasHolder stays null.
        if (getApplication() instanceof kc.b_2) {
            if (this.componentManagerCache == null) {
                synchronized (this.componentLock) {
                    if (this.componentManagerCache == null) {
                        this.componentManagerCache = new ic.b_2(this);
                    }
                }
            }
            ic.h_2 holder = this.componentManagerCache.c();
            this.extrasHolder = holder;
            boolean missingExtras = holder.a == null;
            // Existing extras are kept; defaults are filled in only when none are set.
            if (missingExtras) {
                this.extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the setup, so the check avoids a NullPointerException.
        ic.h_2 extrasHolder = this.extrasHolder;
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    public ic.h_2 extrasHolder;
}
