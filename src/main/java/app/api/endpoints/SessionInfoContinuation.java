package app.api.endpoints;

import kotlin.coroutines.Continuation;
import app1001.common.domain.model.common.ApiMethods;
import app1001.common.domain.model.muid.SessionInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.request.HttpRequestBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Resume frame for AuthRemoteDataSource.saveSession; label keeps the step to continue
 * from, and result holds the delivered value or failure.
 */
public final class SessionInfoContinuation extends ContinuationImpl {
    /**
     * L$0 to L$6 keep locals across suspensions; saveSession must store and read each
     * slot with the type declared here.
     */
    public SessionInfo L$0;
    public ApiMethods L$1;
    public HttpRequestBuilder L$2;
    public JsonObjectBuilder L$3;
    public JsonObjectBuilder L$4;
    public String L$5;
    public JsonObjectBuilder L$6;
    public Object result;
    public int label;
    public final AuthRemoteDataSource this$0;

    public SessionInfoContinuation(AuthRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSession(null, null, null, this);
    }
}
