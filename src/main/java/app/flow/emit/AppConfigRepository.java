/*
 * Keeps the app configuration in a DataStore and mirrors it into configurationFlow, which starts
 * collecting as soon as the object is built. loadConfiguration gives blocking access for code that
 * runs outside coroutines. saveConfiguration replaces the whole stored value through
 * SaveConfigurationLambda, and the new value then reaches configurationFlow through the
 * DataStore's data flow.
 */
package app.flow.emit;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import i7.ConfigCache;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.SharingStarted;
import androidx.datastore.core.DataStore;
import kotlin.Unit;

public final class AppConfigRepository implements ConfigCache {
    public final DataStore appConfigDataStore;
    public final StateFlow configurationFlow;

    /**
     * Collection runs on the given dispatcher in a scope with its own Job, so it is not tied to
     * the lifetime of whoever builds this object.
     */
    public AppConfigRepository(CoroutineDispatcher dispatcherProvider, DataStore appConfigDataStore) {
        Intrinsics.checkNotNullParameter(appConfigDataStore, "appConfigDataStore");
        this.appConfigDataStore = appConfigDataStore;

        // Keeps the latest stored configuration, starting from an empty one.
        this.configurationFlow = FlowKt.stateIn(
            appConfigDataStore.getData(),
            CoroutineScopeKt.CoroutineScope(dispatcherProvider.plus(
                JobKt.Job(null)
            )),
            SharingStarted.Companion.getEagerly(),
            ApplicationConfiguration.Companion.getEMPTY()
        );
    }

    public final ApplicationConfiguration loadConfiguration() {
        try {
            // Blocks the calling thread until LoadConfigurationLambda completes, then casts its
            // result.
            return (ApplicationConfiguration) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new LoadConfigurationLambda(this, null)
            );
        } catch (InterruptedException e) {
            // runBlocking declares it; an interrupted read has no configuration to return.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public final Object saveConfiguration(ApplicationConfiguration applicationConfiguration, Continuation continuation) {
        Object result = this.appConfigDataStore.updateData(
            new SaveConfigurationLambda(applicationConfiguration, null),
            continuation
        );
        // COROUTINE_SUSPENDED must be passed up unchanged so that the caller suspends; a write
        // that finishes at once reports Unit, not the stored configuration.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
