package app.systemui;

import app.ui.screens.y5_2;

public abstract class ShapeDefaults {
    /**
     * The first two shapes get a 4F corner and the third gets 0.
     */
    public static final y5_2 shapes = new y5_2(h0.g_2.a(4F), h0.g_2.a(4F), h0.g_2.a(0));
}
