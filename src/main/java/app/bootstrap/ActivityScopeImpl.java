/*
 * Acts as the activity-retained component: it keeps the app-wide component, hands out builders
 * that make a new ViewModelComponent per activity, and supplies the retained lifecycle. The
 * lifecycle comes from a DoubleCheck-wrapped HelperFactoryProvider, so the first call on an
 * instance creates one RetainedLifecycleImpl and later calls on that instance return the same one.
 */
package app.bootstrap;

import android.app.Activity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityScopeImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   /**
    * Points at this instance and is given to each ViewModelComponent as its activity scope.
    */
   public final ActivityScopeImpl self;
   public final AppComponent component;
   public Provider providerHelper;

   public ActivityScopeImpl(AppComponent component) {
      this.self = this;
      this.component = component;
      // DoubleCheck memoizes the unscoped HelperFactoryProvider, so this scope has a single
      // lifecycle object.
      this.providerHelper = DoubleCheck.provider(new HelperFactoryProvider());
   }

   /** The activity component of one activity: its injector and view-model factories (ViewModelComponent). */
   @Override
   public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            return this;
         }

         @Override
         public ActivityComponent build() {
            // Every build makes a new ViewModelComponent from the app component and this scope;
            // the activity passed to activity(...) is not kept.
            return new ViewModelComponent(component, self);
         }
      };
   }

   @Override
   public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) this.providerHelper.get();
   }
}
