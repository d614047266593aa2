/*
 * A coroutine scope over a given context that can also be closed, so it fits try-with-resources or
 * any AutoCloseable owner. Closing it cancels the scope's job.
 */
package app.lifecycle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void close() {
        // Cancels the context's Job with no cause, if the context has one. A context without a Job
        // is left as it is.
        JobKt.cancel(this.coroutineContext, null);
    }
}
