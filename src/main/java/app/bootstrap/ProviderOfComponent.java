/*
 * An InstanceFactory holding the SwitchingProvider that builds it for kind 0, index 0.
 */
package app.bootstrap;

import app.episodes.viewmodel.InstanceFactory;

public final class ProviderOfComponent implements InstanceFactory {
   public final SwitchingProvider factory;

   public ProviderOfComponent(SwitchingProvider factory) {
      this.factory = factory;
   }
}
