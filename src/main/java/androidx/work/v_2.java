package androidx.work;

/**
 * Has no state; its single shared instance is w_2.q.
 */
public final class v_2 extends ag.e_2 {
    protected v_2() {
        super(0);
    }

    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
