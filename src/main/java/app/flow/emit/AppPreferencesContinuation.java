/*
 * Carries the state of a suspended syncLocale call on PreferencesRepository. When resumed, it
 * hands itself back to syncLocale so that the call continues where it paused.
 */
package app.flow.emit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppPreferencesContinuation extends ContinuationImpl {
    // Repository kept across suspension points of syncLocale.
    public PreferencesRepository repository;
    /**
     * Holds the value or failure that the suspended call resumed with; syncLocale reads it after
     * re-entry.
     */
    public Object result;
    public int label;
    public final PreferencesRepository owner;

    public AppPreferencesContinuation(PreferencesRepository preferencesRepository, Continuation continuation) {
        super(continuation);
        this.owner = preferencesRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncLocale(this);
    }
}
