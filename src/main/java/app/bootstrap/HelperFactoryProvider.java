package app.bootstrap;

public final class HelperFactoryProvider implements lc.c_2 {
   @Override
   public final Object get() {
      // Returns a new hc.h_2 on every call; this class holds no state.
      return new hc.h_2();
   }
}
