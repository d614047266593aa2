/*
 * Resumes the l_2 owner's b method: the result goes to c, e gets its sign bit set, then b is
 * called with null and itself.
 */
package j9;

public final class k_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public l_2 a;

    public j_2 b;

    public Object c;

    public int e;

    public final l_2 d;

    public k_2(l_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        this.e |= Integer.MIN_VALUE;
        return this.d.b(null, this);
    }
}
