/*
 * Immutable holder pairing one object with three Function3 values, kept in the order they were
 * passed.
 */
package hj;

import kotlin.jvm.functions.Function3;

public final class f_2 implements e_2 {
    public final Object a;
    public final Function3 b;
    public final Function3 c;
    public final Function3 d;

    public f_2(Object a, Function3 b, Function3 c, Function3 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
