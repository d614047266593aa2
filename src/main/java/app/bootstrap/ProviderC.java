package app.bootstrap;

/**
 * Created for kind 0, index 2; keeps the creating SwitchingProvider in a final field.
 */
public final class ProviderC {
   public final SwitchingProvider factory;

   public ProviderC(SwitchingProvider factory) {
      this.factory = factory;
   }
}
