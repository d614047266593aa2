package app.account.usecase;

import kotlin.coroutines.Continuation;
import app1001.common.domain.model.Episode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

/**
 * Continuation for EpisodeRepositoryImpl.enrichEpisodes. Nothing here writes the repository,
 * episodes, iterator or episode fields.
 */
public final class EpisodeFlowCollector extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final EpisodeRepositoryImpl owner;
    public EpisodeRepositoryImpl repository;
    public Iterable episodes;
    public Iterator iterator;
    public Episode episode;

    public EpisodeFlowCollector(EpisodeRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        this.stateBits |= Integer.MIN_VALUE;
        // This re-enters owner's enrichEpisodes with a null list. Its result is returned without a
        // Result wrapper.
        return this.owner.enrichEpisodes(null, this);
    }
}
