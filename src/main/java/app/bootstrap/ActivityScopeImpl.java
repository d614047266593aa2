package app.bootstrap;

public final class ActivityScopeImpl implements fc.a, ic.a, ic.e_2, kc.a {
   public final ActivityScopeImpl self;
   public final AppComponent component;
   public lc.c_2 providerHelper;

   public ActivityScopeImpl(AppComponent component) {
      // self always refers to this same instance and, being final, is never reassigned.
      this.self = this;
      this.component = component;
      this.providerHelper = lc.a.a(new HelperFactoryProvider());
   }
}
