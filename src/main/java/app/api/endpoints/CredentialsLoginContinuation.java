package app.api.endpoints;

import kotlin.coroutines.Continuation;
import app1001.common.domain.model.account.UserCredentials;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.request.HttpRequestBuilder;
import kotlinx.serialization.json.JsonObjectBuilder;
import io.ktor.client.HttpClient;

/**
 * Resume frame for AuthRemoteDataSource.registerFirebaseUser; label keeps the step to continue
 * from, and result holds the delivered value or failure.
 */
public final class CredentialsLoginContinuation extends ContinuationImpl {
    /**
     * L$0 to L$7 keep locals across suspensions; registerFirebaseUser must store and read each
     * slot with the type declared here.
     */
    public UserCredentials L$0;
    public HttpClient L$1;
    public HttpRequestBuilder L$2;
    public HttpRequestBuilder L$3;
    public JsonObjectBuilder L$4;
    public JsonObjectBuilder L$5;
    public String L$6;
    public JsonObjectBuilder L$7;
    public Object result;
    public int label;
    public final AuthRemoteDataSource this$0;

    public CredentialsLoginContinuation(AuthRemoteDataSource $receiver, Continuation $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flags a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.this$0.registerFirebaseUser(null, this);
    }
}
