/*
 * Saves a suspended AuthRemoteDataSource.executeRequest call: L$0 and L$1 carry its HttpClient and
 * HttpRequestBuilder across the suspension, while result and label hold the delivered value and
 * resume step.
 */
package app.api.endpoints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.HttpClient;

public final class ExecuteRequestContinuation extends ContinuationImpl {
    /**
     * executeRequest must write and read these slots with their declared types, since re-entry
     * passes null for its first argument.
     */
    public HttpClient L$0;
    public HttpRequestBuilder L$1;
    public Object result;
    public int label;
    public final AuthRemoteDataSource this$0;

    public ExecuteRequestContinuation(AuthRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeRequest(null, this);
    }
}
