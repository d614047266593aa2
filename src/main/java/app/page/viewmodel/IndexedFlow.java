/*
 * Wraps an upstream flow so that collecting it hands the collector, the upstream and an integer
 * selector to FlowOperators.collectIndexed. The selector is fixed at construction: indexes 0 to 20
 * pass through unchanged and every other value becomes 21. Each branch returns the suspension
 * marker when collectIndexed suspends and Unit once it completes, so the caller's coroutine
 * suspends and resumes through the continuation it passed. Nothing is cached between collections;
 * each collect call starts a new collectIndexed run on the same upstream.
 */
package app.page.viewmodel;

import app1001.common.domain.model.FlowOperators;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow
{
    /**
     * Selector chosen at construction. With index 7, collectIndexed receives 7, while index 25 or
     * -1 both reach the default branch and pass 21.
     */
    public final int index;
    /**
     * Source flow, kept by reference and handed unchanged to every collectIndexed call.
     */
    public final Flow upstream;
    
    /**
     * The arguments come upstream first and index second, the reverse of the field order; neither
     * is checked here.
     */
    public IndexedFlow(final Flow upstream, final int index) {
        this.index = index;
        this.upstream = upstream;
    }
    
    @Override
    public final Object collect(final FlowCollector flowCollector, final Continuation continuation) {
        // Each case differs only in the constant it passes. A new selector value needs its own
        // case before default, or it is folded into 21.
        switch (this.index) {
            case 0: {
                // collectIndexed receives the collector first, then the selector, then the
                // upstream and the caller's continuation.
                final Object result = FlowOperators.collectIndexed(flowCollector, 0, this.upstream, continuation);
                // Returning the marker unchanged lets the caller suspend; the coroutine resumes
                // later through the continuation passed in.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                // Once collection finishes without suspending, any other result from
                // collectIndexed is replaced by Unit.
                return Unit.INSTANCE;
            }
            // Selector 1 takes the same path as selector 0; in cases 1 through 20 the literal
            // passed equals the case label.
            case 1: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 1, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 2, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 3, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 4, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 5, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 6, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 7, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 8, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 9, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 10, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 11, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 12: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 12, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 13, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 14, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 15, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 16, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 17, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 18, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 19, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                final Object result = FlowOperators.collectIndexed(flowCollector, 20, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Catches negative indexes, 21 itself and anything above, all collected with
                // selector 21.
                final Object result = FlowOperators.collectIndexed(flowCollector, 21, this.upstream, continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
