/*
 * Stores the given object in a and copies k_2's static b into b.
 */
package hj;

import kotlin.jvm.functions.Function3;

import la.u_2;

public final class d_2 implements c_2 {
    public final Object a;
    public final k_2 b;

    public d_2(Object a, Function3 function) {
        this.a = a;
        u_2 regState = l_2.a;
        b = k_2.b;
    }
}
