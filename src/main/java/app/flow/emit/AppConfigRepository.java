package app.flow.emit;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import app.flow.SharedValueFlow;
import base.Continuation;
import base.ControlsLayoutKt;
import checks.Equality;
import context.ContextOps;
import dispatch.DispatcherProvider;
import intrinsics.CoroutineSingletons;
import repository.ConfigCache;
import scope.CoroutineUtils;
import sharing.StartPolicy;
import store.ValueStore;
import unit.Unit;

/**
 * Stores the application configuration and exposes its latest value as a shared flow.
 */
public final class AppConfigRepository implements ConfigCache {
    public final ValueStore appConfigDataStore;
    public final SharedValueFlow configurationFlow;

    /**
     * The flow's scope runs on the given dispatcher with a Job of its own, so it is not tied to
     * any caller's scope.
     */
    public AppConfigRepository(DispatcherProvider dispatcherProvider, ValueStore appConfigDataStore) {
        Equality.checkNotNullParameter(appConfigDataStore, "appConfigDataStore");
        this.appConfigDataStore = appConfigDataStore;

        // Keeps the latest stored configuration, starting from an empty one.
        this.configurationFlow = ControlsLayoutKt.toStateFlow(
            appConfigDataStore.getData(),
            CoroutineUtils.scopeOf(ContextOps.combine(
                dispatcherProvider,
                CoroutineUtils.newJob()
            )),
            StartPolicy.DEFAULT,
            ApplicationConfiguration.Companion.getEMPTY()
        );
    }

    /**
     * Blocks the calling thread until the stored configuration is read, so keep it off the main
     * thread.
     */
    public final ApplicationConfiguration loadConfiguration() {
        return (ApplicationConfiguration) ControlsLayoutKt.runBlocking(
            new LoadConfigurationLambda(this, null)
        );
    }

    public final Object saveConfiguration(ApplicationConfiguration applicationConfiguration, Continuation continuation) {
        Object result = this.appConfigDataStore.update(
            new SaveConfigurationLambda(applicationConfiguration, null),
            continuation
        );
        // Returns the suspend marker when the update suspended, otherwise Unit. The stored value
        // itself is never returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
