/*
 * Resumes the i_2 owner's a method: the result goes to c, e gets its sign bit set, then a is
 * called with null and this continuation.
 */
package j9;

public final class f_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public i_2 a;

    public l_2 b;

    public Object c;

    public int e;

    public final i_2 d;

    public f_2(i_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.d = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.c = result;
        this.e |= Integer.MIN_VALUE;
        return this.d.a(null, this);
    }
}
