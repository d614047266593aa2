package app.lifecycle;

import ag.i_2;

import aj.f0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one context for its whole life. a() returns it and close() hands that same instance on.
 */
public final class CoroutineScopeHolder implements AutoCloseable, f0_2 {
    public final i_2 coroutineContext;

    public CoroutineScopeHolder(i_2 coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final i_2 a() {
        return this.coroutineContext;
    }

    @Override
    public final void close() {
        sb.a.h0(this.coroutineContext, null);
    }
}
