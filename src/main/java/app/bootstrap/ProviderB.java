/*
 * Holds the SwitchingProvider that builds it for kind 0, index 1.
 */
package app.bootstrap;

public final class ProviderB {
   public final SwitchingProvider factory;

   public ProviderB(SwitchingProvider factory) {
      this.factory = factory;
   }
}
