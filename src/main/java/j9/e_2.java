/*
 * Continuation for its owner's d method. invokeSuspend records the result in i, sets o's sign bit,
 * then calls d with five nulls and itself.
 */
package j9;

import o9.o_2;

public final class e_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public i_2 a;

    public d9.b_2 b;

    public o9.j_2 c;

    public Object d;

    public o_2 e;

    public d9.d_2 f;

    public int g;

    public Object i;

    public int o;

    public final i_2 j;

    public e_2(i_2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.j = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.i = result;
        this.o |= Integer.MIN_VALUE;
        return this.j.d(null, null, null, null, null, this);
    }
}
