/*
 * Update block for DataStore.updateData that ignores the configuration currently stored and
 * returns the one captured at construction. The store is therefore overwritten with that
 * configuration as a whole.
 */
package app.flow.emit;

import app1001.common.domain.model.cms.ApplicationConfiguration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SaveConfigurationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationConfiguration configuration;

    public SaveConfigurationLambda(ApplicationConfiguration applicationConfiguration, Continuation continuation) {
        super(2, continuation);
        this.configuration = applicationConfiguration;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        // The receiver, which is the current stored value, is dropped; only the captured
        // configuration carries into the new instance.
        return new SaveConfigurationLambda(this.configuration, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveConfigurationLambda) create((ApplicationConfiguration) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure. The body has no suspension point, so
        // it finishes in a single pass.
        ResultKt.throwOnFailure(result);
        // Whatever is returned here becomes the stored configuration.
        return this.configuration;
    }
}
