package app.resetpassword.ui;

import app.flow.ComposableSingletons;

public abstract class Palettes {
    public static final d1.b_2 lightColors;

    public static final d1.b_2 darkColors;

    static {
        ComposableSingletons logoContent = ComposableSingletons.logoContent29;
        // The value is discarded; only the read runs, and it runs before either palette is built.
        Object unused = d1.c_2.a_2;
        // Both palettes are built once here and shared by every reader of these static fields.
        lightColors = new d1.b_2(1414886894, logoContent, false);
        darkColors = new d1.b_2(32558066, ScreenComposables.EmptyContent, false);
    }
}
