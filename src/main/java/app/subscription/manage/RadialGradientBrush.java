/*
 * Builds a two-colour gradient shader from startColor to endColor, with stops at 0 and 1, sized
 * from the size value passed on each call.
 */
package app.subscription.manage;

import android.graphics.Shader;

import java.util.List;

import o1.v0_2;
import o1.v_2;

import qg.i0_2;

public final class RadialGradientBrush extends v0_2 {
    public final long startColor;
    public final long endColor;
    public final float radiusRatio;

    public RadialGradientBrush(long startColor, long endColor, float radiusRatio) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
        this.radiusRatio = radiusRatio;
    }

    @Override
    public Shader b(long size) {
        float biggerDimension = Math.max(n1.f_2.b(size), n1.f_2.d(size));
        List<v_2> colors = i0_2.h1(new v_2[] {
                new v_2(this.startColor),
                new v_2(this.endColor)
        });
        // The larger of the two values read from size is scaled by 1.4; a larger value of 100
        // gives 140, which becomes the first argument of the shader call.
        float proportion = biggerDimension * 1.4f;
        // radiusRatio is a divisor here, so a ratio of 0 gives an infinite or NaN float rather
        // than an exception.
        long halfHalfWidth = sb.a.F(n1.f_2.d(size) / 2, n1.f_2.b(size) / this.radiusRatio);
        List<Float> stops = i0_2.h1(new Float[]{0.0f, 1.0f});
        return androidx.compose.ui.graphics.a.i(proportion, 0, halfHalfWidth, colors, stops);
    }
}
