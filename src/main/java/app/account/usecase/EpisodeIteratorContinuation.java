/*
 * Resumes ContentLinker.link after it suspends, calling it again with itself and returning
 * whatever link returns, unwrapped.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class EpisodeIteratorContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final ContentLinker linker;
    /**
     * This class never assigns currentLinker or iterator; they start as null.
     */
    public ContentLinker currentLinker;
    public Iterator iterator;

    public EpisodeIteratorContinuation(ContentLinker linker, Continuation completion) {
        super(completion);
        this.linker = linker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // COROUTINE_SUSPENDED and finished values alike are returned without a Result wrapper.
        return linker.link(this);
    }
}
