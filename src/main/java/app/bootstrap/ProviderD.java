/*
 * Hands its SwitchingProvider to ComponentProvider and also keeps it; built for kind 0, index 3.
 */
package app.bootstrap;

public final class ProviderD extends ComponentProvider {
   public final SwitchingProvider factory;

   public ProviderD(SwitchingProvider factory) {
      super(factory);
      this.factory = factory;
   }
}
