package app.bootstrap;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class HelperFactoryProvider implements Provider {
   @Override
   public final Object get() {
      // Returns a new RetainedLifecycleImpl on every call; this class holds no state.
      return new RetainedLifecycleImpl();
   }
}
