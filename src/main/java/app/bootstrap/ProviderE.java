/*
 * Holds the SwitchingProvider that builds it for kind 0, index 4.
 */
package app.bootstrap;

public final class ProviderE {
   public final SwitchingProvider factory;

   public ProviderE(SwitchingProvider factory) {
      this.factory = factory;
   }
}
