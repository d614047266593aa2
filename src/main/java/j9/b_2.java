/*
 * Continuation bound to an i_2 owner. On resume it stores the result in j, sets p's sign bit and
 * calls the static i_2.b with six nulls and itself.
 */
package j9;

import i9.n_2;

import o9.o_2;

public final class b_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public i_2 a;

    public n_2 b;

    public d9.b_2 c;

    public o9.j_2 d;

    public Object e;

    public o_2 f;

    public d9.d_2 g;

    public int i;

    public Object j;

    public int p;

    public final i_2 o;

    public b_2(i_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.o = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.j = result;
        this.p |= Integer.MIN_VALUE;
        return i_2.b(this.o, null, null, null, null, null, null, this);
    }
}
