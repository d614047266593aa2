/*
 * Holder of a Drawable, a boolean, an int and a String, each final and set once by the
 * constructor.
 */
package j9;

import android.graphics.drawable.Drawable;

public final class a {

    public final Drawable a;

    public final boolean b;

    public final int c;

    public final String d;

    public a(Drawable drawable, boolean flag, int value, String text) {
        this.a = drawable;
        this.b = flag;
        this.c = value;
        this.d = text;
    }
}
