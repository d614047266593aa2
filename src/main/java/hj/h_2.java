package hj;

public final class h_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public i_2 a;
    public Object b;
    public int d;
    public final i_2 c;

    /**
     * c is the owner whose e method invokeSuspend re-enters with this continuation.
     */
    public h_2(i_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        c = owner;
    }

    @Override
    public final Object invokeSuspend(Object b) {
        this.b = b;
        // Mark the continuation as resumed before re-entering the suspend function.
        d |= 0x80000000;
        return c.e(this);
    }
}
