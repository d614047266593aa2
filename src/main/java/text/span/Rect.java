/*
 * Mutable integer rectangle whose constructor takes the edges as left, top, right, bottom, which
 * is not the order the fields are declared in.
 */
package text.span;

public final class Rect {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public Rect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
