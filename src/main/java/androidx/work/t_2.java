/*
 * A failure operation state holding a throwable, shown as FAILURE with its message.
 */
package androidx.work;

public final class t_2 extends Operation.State {
    public final Throwable j;


    public t_2(Throwable j) {
        super();
        this.j = j;
    }


    @Override
    public final String toString() {
        return String.format("FAILURE (%s)", this.j.getMessage());
    }
}
