/*
 * Holds the SwitchingProvider that builds it for kind 0, index 7.
 */
package app.bootstrap;

public final class ProviderG {
   public final SwitchingProvider factory;

   public ProviderG(SwitchingProvider factory) {
      this.factory = factory;
   }
}
