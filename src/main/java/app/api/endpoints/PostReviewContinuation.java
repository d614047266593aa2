package app.api.endpoints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for RatingClient.fetchRatingId; label keeps the step to continue from, and result
 * holds the value or failure delivered.
 */
public final class PostReviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RatingClient this$0;

    public PostReviewContinuation(RatingClient $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRatingId(null, null, null, null, this);
    }
}
