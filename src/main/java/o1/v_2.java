package o1;

import graphics.ColorConstants;

/**
 * A Compose colour boxed as an object, as ColorScheme keeps each colour in its state and reads it
 * back ({@link #a_2}, the packed value). The same box that AppThemeKt reads as ColorConstants.
 */
public final class v_2 extends ColorConstants {
    public final long a_2;

    public v_2(long value) {
        super(value);
        this.a_2 = value;
    }
}
