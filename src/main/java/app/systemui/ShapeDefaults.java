/*
 * Material Shapes: small and medium from h0.g_2.a(4F), large from h0.g_2.a(0).
 */
package app.systemui;

import androidx.compose.material.Shapes;

public abstract class ShapeDefaults {
    public static final Shapes shapes = new Shapes(h0.g_2.a(4F), h0.g_2.a(4F), h0.g_2.a(0));
}
