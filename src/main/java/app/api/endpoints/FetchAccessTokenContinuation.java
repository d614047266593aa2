package app.api.endpoints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.request.HttpRequestBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;
import io.ktor.client.HttpClient;

/**
 * Resume frame for AuthRemoteDataSource.getGuestTokens; label keeps the step to continue from,
 * and result holds the delivered value or failure.
 */
public final class FetchAccessTokenContinuation extends ContinuationImpl {
    /**
     * L$0 to L$5 keep locals across suspensions; getGuestTokens must store and read each slot
     * with its declared type.
     */
    public HttpClient L$0;
    public HttpRequestBuilder L$1;
    public HttpRequestBuilder L$2;
    public JsonObjectBuilder L$3;
    public String L$4;
    public JsonObjectBuilder L$5;
    public Object result;
    public int label;
    public final AuthRemoteDataSource this$0;

    public FetchAccessTokenContinuation(AuthRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getGuestTokens(this);
    }
}
