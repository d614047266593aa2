package app.bootstrap;

/**
 * A factory the activity component hands out for a view-model factory (ViewModelComponent's
 * purchaseProvider gives ProviderD); parent is the SwitchingProvider that created it, whose
 * component supplies the view model's dependencies (ShowDetailViewModelFactory).
 */
public abstract class ComponentProvider {
   public final SwitchingProvider parent;

   protected ComponentProvider(SwitchingProvider parent) {
      this.parent = parent;
   }
}
