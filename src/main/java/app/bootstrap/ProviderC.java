package app.bootstrap;

/**
 * Created for kind 0, index 2; keeps the creating SwitchingProvider in a final field.
 */
public final class ProviderC {
   public final SwitchingProvider factory;
   /** The same provider, under the name MovieDetailViewModelFactory reads. */
   public final SwitchingProvider switchingProvider;

   public ProviderC(SwitchingProvider factory) {
      this.factory = factory;
      this.switchingProvider = factory;
   }
}
