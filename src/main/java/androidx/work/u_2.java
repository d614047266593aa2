package androidx.work;

/**
 * Has no state; its single shared instance is w_2.r.
 */
public final class u_2 extends ag.e_2 {
    protected u_2() {
        super(0);
    }


    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
