/*
 * Holds the SwitchingProvider that builds it for kind 0, index 5.
 */
package app.bootstrap;

public final class ProviderF {
   public final SwitchingProvider factory;

   public ProviderF(SwitchingProvider factory) {
      this.factory = factory;
   }
}
