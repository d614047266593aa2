/*
 * An in-progress operation state whose text form is IN_PROGRESS.
 */
package androidx.work;

public final class u_2 extends Operation.State {
    protected u_2() {
        super();
    }


    @Override
    public final String toString() {
        return "IN_PROGRESS";
    }
}
