/*
 * Holds one shared in-progress state and one shared success state.
 */
package androidx.work;

public interface w_2 {
    u_2 r = new u_2();
    v_2 q = new v_2();
}
