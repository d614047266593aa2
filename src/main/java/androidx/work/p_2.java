/*
 * Bundles many unrelated callbacks behind one int, a_2, which most methods switch on to pick a
 * behavior: writing SQL clauses into a builder, mapping cursors, computing layout scale factors,
 * parsing gradient stops from JSON, building typefaces, parsing JSON responses and level-gated
 * logging. Each instance is built with a kind that fixes its behavior, and the two-argument
 * constructor folds unsupported kinds to 1. Some methods read a_2 as a number instead: a log
 * threshold in the logging methods, a time threshold in j and a lookup key in getValue. The
 * gradient parser i can write a_2 back, so after one parse the instance keeps that parse's color
 * stop count for later calls.
 */
package androidx.work;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.Log;

import app.ui.compose2.f0_2;

import d0.m0_2;

import ea.g0_2;

import f2.a1_2;

import g2.z0_2;

import io.sentry.android.core.SentryLogcatAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import pf.n0_2;
import pf.o0;

import app.ui2.h2_2;

import app.ui3.v2_2;

public class p_2 implements androidx.appcompat.view.menu.b0_2, d2.k_2, g0_2, a1_2, uf.a, qf.c_2, n0_2, h2_2, mg.a, ii.f_2 {
    /**
     * Picks the branch in the switch-based methods. It is also read as the minimum log level by o,
     * q, t and x, as a multiplier by j, as a key by getValue and, in i, as the number of color
     * stops, where -1 asks i to derive the count.
     */
    public int a_2;
    /**
     * Created lazily by r with level 3 and shared by every later caller.
     */
    public static p_2 b;

    public p_2() {
        super();
        // 20 is above every logging threshold (3 to 6), so an instance from this constructor logs
        // nothing through o, q, t or x.
        this.a_2 = 20;
    }

    @Override
    public boolean f(androidx.appcompat.view.menu.o_2 menu) {
        return false;
    }

    @Override
    public int d() {
        return this.a_2;
    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.o_2 menu, boolean allMenusAreClosing) {
    }

    // Writes the SQL part selected by the kind: 1 insert, 2 limit, 3 order by, 4 select, 6 update, others where.
    @Override
    public void k(k3.f_2 output, Object object) {
        switch(this.a_2) {
            // Kinds 0 and 5 write nothing; getClass only makes a null argument fail with
            // NullPointerException.
            case 0: {
                mf.b_2 element = (mf.b_2)object;
                Object builder = output.h;
                element.getClass();
                return;
            }
            case 1: {
                mf.i_2 query = (mf.i_2)object;
                Map values = query.g;
                // A query without values is handled like one with an empty map.
                if(values == null) {
                    values = Collections.emptyMap();
                }

                int insertType = query.x;
                o0 builder = (o0)output.h;
                builder.k(pf.c0_2.INSERT, pf.c0_2.INTO);
                output.h();
                // With no values, insert type 1 writes DEFAULT VALUES and any other type writes
                // nothing more.
                if(values.isEmpty()) {
                    if(insertType == 1) {
                        builder.k(pf.c0_2.DEFAULT, pf.c0_2.VALUES);
                    }
                }
                else {
                    // Column names come from the entry set through bh.c_2, then the same entry set
                    // is walked again for the VALUES list, so both lists follow one iteration
                    // order.
                    builder.l();
                    bh.c_2 columnWriter = new bh.c_2(0);
                    builder.g((Collection)values.entrySet(), columnWriter);
                    builder.e();
                    builder.m();
                    if(insertType != 1) {
                        output.g(null);
                        throw null;
                    }

                    builder.k(pf.c0_2.VALUES);
                    builder.l();
                    builder.g((Collection)values.entrySet(), new qf.d_2(this, output, 1));
                    builder.e();
                }

                return;
            }
            case 2: {
                this.y(output, ((mf.f_2)object));
                return;
            }
            case 3: {
                this.z(output, ((mf.h_2)object));
                return;
            }
            case 4: {
                mf.m_2 select = (mf.m_2)object;
                o0 builder = (o0)output.h;
                builder.k(pf.c0_2.SELECT);
                select.getClass();
                Set selection = ((mf.i_2)select).j;
                // A null or empty selection writes * as the column list.
                if((selection != null) && !selection.isEmpty()) {
                    builder.i(((Collection)selection).iterator(), new qf.d_2(this, output, 2));
                }
                else {
                    builder.c("*", false);
                }

                builder.k(pf.c0_2.FROM);
                output.h();
                return;
            }
            case 5: {
                ((mf.n_2)object).getClass();
                return;
            }
            case 6: {
                Map values = (Map)object;
                o0 builder = (o0)output.h;
                builder.k(pf.c0_2.UPDATE);
                output.h();
                builder.k(pf.c0_2.SET);
                int index = 0;
                // index drives the separators: a comma goes before every entry but the first, so
                // three entries produce two commas.
                for(Map.Entry entry : (Set<Map.Entry>)values.entrySet()) {
                    if(index > 0) {
                        builder.c(",", false);
                    }

                    output.a(((lf.e_2)entry.getKey()));
                    output.f(lf.l_2.EQUAL);
                    // Each entry is written as its key, the EQUAL operator, and then its value,
                    // which output.c receives together with the key.
                    output.c(((lf.e_2)entry.getKey()), entry.getValue());
                    ++index;
                }

                return;
            }
            default: {
                mf.p_2 where = (mf.p_2)object;
                o0 builder = (o0)output.h;
                where.getClass();
                mf.i_2 query = (mf.i_2)where;
                Set conditions = query.d;
                // WHERE is written only when at least one condition exists; the conditions go to
                // output.d one by one in set iteration order.
                if((conditions != null) && conditions.size() > 0) {
                    builder.k(pf.c0_2.WHERE);
                    Iterator iterator = query.d.iterator();
                    while(iterator.hasNext()) {
                        output.d(((mf.o_2)iterator.next()));
                    }
                }

                return;
            }
        }
    }


    @Override
    public Object apply(Object object) {
        // Any nonzero kind wraps the cursor in gf.d_2; kind 0 reads column 0 of the next row,
        // giving an empty string when no row is left.
        if(this.a_2 != 0) {
            Cursor cursor = (Cursor)object;
            return new gf.d_2(null, cursor, true);
        }

        Cursor cursor = (Cursor)object;
        return cursor.moveToNext() ? cursor.getString(0) : "";
    }


    public void y(k3.f_2 output, mf.f_2 limited) {
        o0 builder = (o0)output.h;
        mf.i_2 query = (mf.i_2)limited;
        Integer limit = query.o;
        // Only a positive limit is written; a null, zero or negative limit leaves the clause out.
        if((limit != null) && limit.intValue() > 0) {
            query.getClass();
            builder.k(pf.c0_2.LIMIT);
            builder.c(limit, true);
        }
    }

    public void z(k3.f_2 output, mf.h_2 ordered) {
        Set orderBy = ((mf.i_2)ordered).f;
        if((orderBy != null) && orderBy.size() > 0) {
            o0 builder = (o0)output.h;
            builder.k(pf.c0_2.ORDER, pf.c0_2.BY);
            int size = orderBy.size();
            Iterator iterator = orderBy.iterator();
            int index = 0;
            while(iterator.hasNext()) {
                lf.e_2 expression = (lf.e_2)iterator.next();
                // Expressions whose a() is 8 are unwrapped as lf.g_2: the inner expression is
                // written, followed by ASC when b is 1 and DESC for any other value.
                if(expression.a() == 8) {
                    lf.g_2 ordering = (lf.g_2)expression;
                    output.a(ordering.a);
                    pf.c0_2 direction = (ordering.b == 1) ? pf.c0_2.ASC : pf.c0_2.DESC;
                    builder.k(direction);
                }
                else {
                    output.a(expression);
                }

                // A comma follows every item but the last; with three items, commas follow indexes
                // 0 and 1.
                if(index < size - 1) {
                    builder.c(",", false);
                }

                ++index;
            }
        }
    }

    @Override
    public oi.z_2 getType() {
        // Every kind throws the same exception.
        switch(this.a_2) {
            case 0: {
                throw new IllegalStateException("This method should not be called");
            }
            case 1: {
                throw new IllegalStateException("This method should not be called");
            }
        }

        throw new IllegalStateException("This method should not be called");
    }

    public e1.m_2 s() {
        // Kinds 17 and 22 have their own values; every other kind returns c0.o0.u_3.
        switch(this.a_2) {
            case 17:
                return v2_2.j;
            default:
                return c0.o0.u_3;
            case 22:
                return f0_2.y;
        }
    }

    @Override
    public u.t_2 h(long interpMillis, u.t_2 state, u.t_2 startKeyframe, u.t_2 endKeyframe) {
        // Ignores the time and the state and returns the end keyframe directly.
        return endKeyframe;
    }

    @Override
    public long c(long sourceDimen, long minDimen) {
        float scaleX;
        float scaleY;
        float scale;
        // Each factor is a ratio of minDimen to sourceDimen, taken separately through n1.f_2.d and
        // through n1.f_2.b.
        switch(this.a_2) {
            // Kind 0 uses the larger ratio on both axes: ratios of 2 and 1.5 give 2 for both.
            case 0: {
                scale = Math.max(n1.f_2.d(minDimen) / n1.f_2.d(sourceDimen), n1.f_2.b(minDimen) / n1.f_2.b(sourceDimen));
                return androidx.compose.ui.layout.a.b(scale, scale);
            }
            case 1: {
                // Kind 1 scales each axis by its own ratio, so proportions can change.
                return androidx.compose.ui.layout.a.b(n1.f_2.d(minDimen) / n1.f_2.d(sourceDimen), n1.f_2.b(minDimen) / n1.f_2.b(sourceDimen));
            }
            case 2: {
                // Kind 2 applies only the n1.f_2.b ratio, on both axes.
                scale = n1.f_2.b(minDimen) / n1.f_2.b(sourceDimen);
                return androidx.compose.ui.layout.a.b(scale, scale);
            }
            case 4: {
                // Kind 4 uses the smaller ratio on both axes: ratios of 2 and 1.5 give 1.5.
                scale = Math.min(n1.f_2.d(minDimen) / n1.f_2.d(sourceDimen), n1.f_2.b(minDimen) / n1.f_2.b(sourceDimen));
                return androidx.compose.ui.layout.a.b(scale, scale);
            }
        }

        // The remaining kinds never enlarge. A source no larger on both measures keeps scale 1;
        // otherwise the smaller ratio shrinks it, so 400 by 100 into 200 by 200 gives min(0.5, 2)
        // = 0.5.
        if((n1.f_2.d(sourceDimen) <= n1.f_2.d(minDimen)) && (n1.f_2.b(sourceDimen) <= n1.f_2.b(minDimen))) {
            scaleX = 1f;
            scaleY = 1f;
        }
        else {
            scale = Math.min(n1.f_2.d(minDimen) / n1.f_2.d(sourceDimen), n1.f_2.b(minDimen) / n1.f_2.b(sourceDimen));
            scaleX = scale;
            scaleY = scale;
        }

        return androidx.compose.ui.layout.a.b(scaleX, scaleY);
    }

    public static final float[] l() {
        // Allocates the 91-element array once and stores it in u.v_2.s, so every later call
        // returns that same shared array.
        float[] cachedArray = u.v_2.s;
        if(u.v_2.s == null) {
            cachedArray = new float[91];
            u.v_2.s = cachedArray;
        }

        return cachedArray;
    }

    @Override
    public void u(o0 builder, Object value) {
        // Nonzero kinds delegate to builder.a with the prefix val; kind 0 writes the attribute and
        // then an assignment from val, so an R of name gives " = val.name".
        if(this.a_2 != 0) {
            builder.a("val", (jf.h_2)(lf.e_2)value);
            return;
        }

        jf.h_2 attribute = (jf.h_2)value;
        builder.d(attribute);
        builder.c(" = val." + ((jf.b_2)attribute).R, false);
    }

    // Reads color stops (position, r, g, b) followed by optional opacity stops (position, alpha).
    @Override
    public Object i(fa.b_2 jsonReader, float scale) throws fa.a {
        boolean hasColorStops;
        java.util.ArrayList<Float> positions = new java.util.ArrayList<>();
        // When a() reports 1, the numbers are wrapped in an array, which is opened here and closed
        // after reading.
        if(jsonReader.a() == 1) {
            hasColorStops = true;
        }
        else {
            hasColorStops = false;
        }

        if(hasColorStops) {
            jsonReader.beginArray();
        }

        while(jsonReader.hasNext()) {
            positions.add(Float.valueOf(((float)jsonReader.nextDouble())));
        }

        // A lone color whose first value is 1 becomes a flat two-stop gradient: [1, r, g, b] is
        // rewritten to [0, r, g, b, 1, r, g, b] and the stop count is set to 2.
        if(positions.size() == 4) {
            if((positions.get(0)).floatValue() == 1f) {
                positions.set(0, Float.valueOf(0f));
                positions.add(Float.valueOf(1f));
                positions.add(positions.get(1));
                positions.add(positions.get(2));
                positions.add(positions.get(3));
                this.a_2 = 2;
            }
        }

        if(hasColorStops) {
            jsonReader.endArray();
        }

        // With -1 the count is derived from the number of values: 10 values give 2 color stops,
        // leaving 2 values for one opacity stop.
        if(this.a_2 == -1) {
            int colorCount = positions.size() / 4;
            this.a_2 = colorCount;
        }

        int colorStopsCount = this.a_2;
        float[] offsets = new float[colorStopsCount];
        int[] colors = new int[colorStopsCount];
        int red = 0;
        int green = 0;
        int blue = 0;
        int index = 0;
        // Each color stop spans four values: the offset, then red, green and blue in 0..1, scaled
        // to 0..255 with truncation, so 0.5 becomes 127.
        while(index < this.a_2 * 4) {
            int colorIndex = index / 4;
            double value = (positions.get(index)).floatValue();
            int component = index % 4;
            switch(component) {
                case 0: {
                    if(colorIndex > 0) {
                        // An offset not above the previous one is replaced by its own value plus
                        // 0.01, so 0.5 after 0.5 becomes 0.51.
                        if(offsets[colorIndex - 1] >= (float)value) {
                            offsets[colorIndex] = (float)value + 0.01f;
                        }
                        else {
                            offsets[colorIndex] = (float)value;
                        }
                    }
                    else {
                        offsets[colorIndex] = (float)value;
                    }
                    break;
                }
                case 1: {
                    red = ((int)(value * 255.0));
                    break;
                }
                case 2: {
                    green = ((int)(value * 255.0));
                    break;
                }
                case 3: {
                    blue = ((int)(value * 255.0));
                    // Color stops are built fully opaque; opacity is applied only in the merge
                    // below.
                    colors[colorIndex] = Color.argb(255, red, green, blue);
                    break;
                }
            }

            ++index;
        }

        ba.c_2 gradientColor = new ba.c_2(offsets, colors);
        // Values left after the color stops form (position, alpha) pairs, so 4 leftover values
        // give 2 opacity stops.
        if(positions.size() > this.a_2 * 4) {
            int opacityStopsCount = (positions.size() - this.a_2 * 4) / 2;
            float[] opacityPositions = new float[opacityStopsCount];
            float[] opacityValues = new float[opacityStopsCount];
            int opacityStopIndex = 0;
            int position = this.a_2 * 4;
            while(position < positions.size()) {
                // The pairs start at index a_2 * 4, which is even, so even indexes hold positions
                // and odd ones hold alphas.
                if(position % 2 == 0) {
                    opacityPositions[opacityStopIndex] = positions.get(position).floatValue();
                }
                else {
                    opacityValues[opacityStopIndex] = positions.get(position).floatValue();
                    ++opacityStopIndex;
                }

                ++position;
            }

            float[] mergedPositions;
            // If either list is empty, the other list's positions are used alone.
            if(gradientColor.a.length == 0) {
                mergedPositions = opacityPositions;
            }
            else if(opacityStopsCount == 0) {
                mergedPositions = gradientColor.a;
            }
            else {
                int duplicateCount;
                int mergedIndex;
                int rgbIndex;
                int opacityIndex;
                int totalSize = gradientColor.a.length + opacityStopsCount;
                mergedPositions = new float[totalSize];
                rgbIndex = 0;
                opacityIndex = 0;
                duplicateCount = 0;
                // Merges the two sorted position lists; NaN marks an exhausted list, and an equal
                // position is emitted once and counted as a duplicate. Colors at [0, 0.5, 1] and
                // opacity at [0, 0.3] fill five slots as 0, 0.3, 0.5, 1 and NaN, then the one
                // duplicate trims the array to four.
                for(mergedIndex = 0; mergedIndex < totalSize; ++mergedIndex) {
                    float rgbPos = rgbIndex < gradientColor.a.length ? gradientColor.a[rgbIndex] : Float.NaN;
                    float alphaPos = opacityIndex < opacityStopsCount ? opacityPositions[opacityIndex] : Float.NaN;
                    if(!Float.isNaN(alphaPos) && !(rgbPos < alphaPos)) {
                        if(!Float.isNaN(rgbPos) && !(alphaPos < rgbPos)) {
                            mergedPositions[mergedIndex] = rgbPos;
                            ++rgbIndex;
                            ++opacityIndex;
                            ++duplicateCount;
                        }
                        else {
                            mergedPositions[mergedIndex] = alphaPos;
                            ++opacityIndex;
                        }
                    }
                    else {
                        mergedPositions[mergedIndex] = rgbPos;
                        ++rgbIndex;
                    }
                }

                if(duplicateCount != 0) {
                    mergedPositions = Arrays.copyOf(mergedPositions, totalSize - duplicateCount);
                }
            }

            // Each merged position gets a color built from the color stops and the opacity stops.
            int[] mergedColors = new int[mergedPositions.length];
            for(position = 0; position < mergedColors.length; ++position) {
                float pos = mergedPositions[position];
                int rgbIndex = Arrays.binarySearch(offsets, pos);
                int opacityIndex = Arrays.binarySearch(opacityPositions, pos);
                // This branch covers a position found among the color offsets whose opacity search
                // misses or hits index 0; that stop's color then gets an alpha from the opacity
                // stops.
                if(rgbIndex >= 0 && opacityIndex <= 0) {
                    int baseColor = gradientColor.b[rgbIndex];
                    // With two or more opacity stops and pos past the first, the first opacity
                    // stop at or after pos (or else the last) is used. If that stop is at or
                    // before pos its alpha applies; otherwise alpha is interpolated linearly from
                    // the previous stop. Opacity stops (0, 1.0) and (1, 0.0) at pos 0.5 give 0.5,
                    // so alpha 127.
                    if(opacityStopsCount >= 2 && !(pos <= opacityPositions[0])) {
                        int i = 1;
                        while(i < opacityStopsCount) {
                            float stopOpacityPos = opacityPositions[i];
                            if(!(stopOpacityPos < pos) || i == opacityStopsCount - 1) {
                                int alpha;
                                if(stopOpacityPos <= pos) {
                                    alpha = (int)(opacityValues[i] * 255f);
                                }
                                else {
                                    int opacityPrev = i - 1;
                                    float stopOpacityPrev = opacityPositions[opacityPrev];
                                    float opacityValuePrev = opacityValues[opacityPrev];
                                    float opacityValueCurrent = opacityValues[i];
                                    PointF pathPoint = ga.f_2.a;
                                    alpha = (int)(((opacityValueCurrent - opacityValuePrev) * ((pos - stopOpacityPrev) / (stopOpacityPos - stopOpacityPrev)) + opacityValuePrev) * 255f);
                                }

                                mergedColors[position] = Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
                                break;
                            }

                            ++i;
                        }

                        if(i < opacityStopsCount) {
                            continue;
                        }

                        throw new IllegalArgumentException("Unreachable code.");
                    }

                    // Otherwise the first opacity stop's alpha applies.
                    mergedColors[position] = Color.argb(((int)(opacityValues[0] * 255f)), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
                    continue;
                }

                // A miss returns minus the insertion point minus 1, which is turned back into the
                // first opacity stop above pos, so -3 gives 2; that stop's alpha is used without
                // interpolation.
                if(opacityIndex < 0) {
                    opacityIndex = -opacityIndex - 1;
                }

                float alpha = opacityValues[opacityIndex];
                // With two or more colors in gradientColor.b and pos off the first offset, the
                // surrounding color stops are found and the fraction along that span goes to
                // z0_2.p with both colors. At or past the last stop, the last color is used.
                // Offsets 0 and 1 at pos 0.25 give a fraction of 0.25.
                if(gradientColor.b.length >= 2 && pos != offsets[0]) {
                    int i = 1;
                    while(i < colorStopsCount) {
                        float curPos = offsets[i];
                        if(curPos < pos && i != colorStopsCount - 1) {
                            ++i;
                        }
                        else {
                            int alphaLimit = 255;
                            if(i == colorStopsCount - 1 && pos >= curPos) {
                                mergedColors[position] = Color.argb(((int)(alpha * (float)alphaLimit)), Color.red(gradientColor.b[i]), Color.green(gradientColor.b[i]), Color.blue(gradientColor.b[i]));
                                break;
                            }

                            int previousIndex = i - 1;
                            float previousPos = offsets[previousIndex];
                            float fraction = (pos - previousPos) / (curPos - previousPos);
                            int previousColor = gradientColor.b[previousIndex];
                            int currentColor = gradientColor.b[i];
                            int interpolatedColor = z0_2.p(fraction, previousColor, currentColor);
                            mergedColors[position] = Color.argb(((int)(alpha * (float)alphaLimit)), Color.red(interpolatedColor), Color.green(interpolatedColor), Color.blue(interpolatedColor));
                            break;
                        }
                    }

                    if(i >= colorStopsCount) {
                        throw new IllegalArgumentException("Unreachable code.");
                    }

                    continue;
                }

                // Otherwise the gradient's first color is kept as is, without applying the opacity
                // stops.
                mergedColors[position] = gradientColor.b[0];
            }

            // The merged result replaces the color-only gradient.
            gradientColor = new ba.c_2(mergedPositions, mergedColors);
        }

        return gradientColor;
    }

    @Override
    public u.t_2 j(long toValue, u.t_2 fromValue, u.t_2 targetValue, u.t_2 decayMs) {
        // Returns fromValue until toValue reaches a_2 times 1,000,000, then targetValue; with an
        // a_2 of 300, the switch happens at 300,000,000.
        if(toValue < (((long)this.a_2)) * 1000000) {
            return fromValue;
        }

        return targetValue;
    }

    public static Typeface m(String family, s2.d0_2 fontWeight, int style) {
        boolean needDefault = false;
        boolean synthesizeItalic;
        if(style == 0) {
            synthesizeItalic = true;
        }
        else {
            synthesizeItalic = false;
        }

        // Style 0 with weight s2.d0_2.o and no family name short-circuits to Typeface.DEFAULT.
        if(synthesizeItalic && kotlin.jvm.internal.Intrinsics.areEqual(fontWeight, s2.d0_2.o) && (family == null || family.length() == 0)) {
            return Typeface.DEFAULT;
        }

        Typeface baseTypeface;
        if(family == null) {
            baseTypeface = Typeface.DEFAULT;
        }
        else {
            baseTypeface = Typeface.create(family, 0);
        }

        int weight = fontWeight.a_2;
        // Only style 1 requests italic from Typeface.create; the weight comes from fontWeight.a_2.
        if(style == 1) {
            needDefault = true;
        }

        return Typeface.create(baseTypeface, weight, needDefault);
    }

    public static Typeface n(String family, s2.d0_2 fontWeight, int style) {
        boolean synthesizeBold;
        if(style == 0) {
            synthesizeBold = true;
        }
        else {
            synthesizeBold = false;
        }

        Typeface result;
        // Takes the same shortcut as m; otherwise m5.i_2.x1 turns weight and style into the int
        // style handed to Typeface.
        if(synthesizeBold && kotlin.jvm.internal.Intrinsics.areEqual(fontWeight, s2.d0_2.o) && (family == null || family.length() == 0)) {
            result = Typeface.DEFAULT;
        }
        else {
            boolean familyHasWeight = false;
            int systemStyle = m5.i_2.x1(fontWeight, style);
            // A null or empty family falls back to the default typeface in that style.
            if(family == null || family.length() == 0) {
                familyHasWeight = true;
            }

            if(familyHasWeight) {
                result = Typeface.defaultFromStyle(systemStyle);
            }
            else {
                result = Typeface.create(family, systemStyle);
            }
        }

        return result;
    }


    public static String w(String simpleWorkerName) {
        int length = simpleWorkerName.length();
        StringBuilder builder = new StringBuilder(23);
        builder.append("WM-");
        // Prefixes WM- and keeps at most the first 20 characters, so the result never exceeds the
        // builder's capacity of 23; a 25-character name gives a 23-character tag.
        if(length >= 20) {
            builder.append(simpleWorkerName.substring(0, 20));
        }
        else {
            builder.append(simpleWorkerName);
        }

        return builder.toString();
    }

    /**
     * a_2 acts as the minimum level in android.util.Log's numbering: debug 3, info 4, warn 5,
     * error 6. Only the first throwable, if any, is logged.
     */
    public void o(String tag, String message, Throwable... exception) {
        if(this.a_2 <= 3) {
            if(exception.length >= 1) {
                Log.d(tag, message, exception[0]);
            }
            else {
                Log.d(tag, message);
            }
        }
    }

    /**
     * Errors are logged when a_2 is at most 6 and go through SentryLogcatAdapter instead of Log.
     */
    public void q(String tag, String message, Throwable... exception) {
        if(this.a_2 <= 6) {
            if(exception.length >= 1) {
                SentryLogcatAdapter.e(tag, message, exception[0]);
            }
            else {
                SentryLogcatAdapter.e(tag, message);
            }
        }
    }

    /**
     * Info messages are logged when a_2 is at most 4.
     */
    public void t(String tag, String message, Throwable... exception) {
        if(this.a_2 <= 4) {
            if(exception.length >= 1) {
                Log.i(tag, message, exception[0]);
            }
            else {
                Log.i(tag, message);
            }
        }
    }

    /**
     * Warnings are logged when a_2 is at most 5, through SentryLogcatAdapter.
     */
    public void x(String tag, String message, Throwable... exception) {
        if(this.a_2 <= 5) {
            if(exception.length >= 1) {
                SentryLogcatAdapter.w(tag, message, exception[0]);
            }
            else {
                SentryLogcatAdapter.w(tag, message);
            }
        }
    }

    /**
     * Being synchronized, concurrent first calls still create only one instance; level 3 lets
     * debug messages and above through.
     */
    public static synchronized p_2 r() {
        if(p_2.b == null) {
            p_2.b = new p_2(3);
        }

        return p_2.b;
    }

    @Override
    public Object getValue(Object thisRef, qg.w_2 property) {
        ui.d_2 owner = (ui.d_2)thisRef;
        // Both arguments are checked for null first; the result is the owner's a_2 entry, looked
        // up with get using this instance's a_2.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        return owner.a_2.get(this.a_2);
    }

    public Object v(Object value) throws en.a {
        // The kind picks the response format; any exception inside a try, such as a JSON syntax
        // error or a missing key, is rethrown as en.a with code 3 and the cause attached.
        switch(this.a_2) {
            case 2: {
                dn.b_2 responseData = (dn.b_2)value;
                try {
                    JSONObject jsonResponse = new JSONObject(responseData.b());
                    // The status is upper-cased with Locale.US before m0_2.I maps it, so ok and OK
                    // read alike; a missing message becomes an empty string through optString.
                    int status = m0_2.I(jsonResponse.getString("status").toUpperCase(Locale.US));
                    String message = jsonResponse.optString("message");
                    return new en.b_2(status, message);
                }
                catch(Exception e) {
                    throw new en.a(3, e);
                }
            }
            case 3: {
                byte[] bytes = (byte[])value;
                try {
                    // Each top-level key is copied into a HashMap with its value read through
                    // getString.
                    Map<String, String> entries = new HashMap<String, String>();
                    JSONObject jsonResponse = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                    Iterator<String> keys = jsonResponse.keys();
                    while(keys.hasNext()) {
                        String languageCode = keys.next();
                        entries.put(languageCode, jsonResponse.getString(languageCode));
                    }

                    return entries;
                }
                catch(Exception e) {
                    throw new en.a(3, e);
                }
            }
            case 4: {
                byte[] bytes = (byte[])value;
                try {
                    // Kinds 4 and 5 both decode UTF-8 bytes into a JSONObject: kind 4 from the raw
                    // bytes and kind 5 from dn.b_2's b.
                    return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
                }
                catch(Exception e) {
                    throw new en.a(3, e);
                }
            }
            case 5: {
                byte[] data = ((dn.b_2)value).b;
                try {
                    return new JSONObject(new String(data, StandardCharsets.UTF_8));
                }
                catch(Exception e) {
                    throw new en.a(3, e);
                }
            }
            case 6: {
                dn.b_2 responseData = (dn.b_2)value;
                try {
                    JSONObject jSONObject = new JSONObject(responseData.b());
                    // Both entries and pagination are required; pagination's offset becomes the
                    // from argument.
                    JSONArray entriesJson = jSONObject.getJSONArray("entries");
                    JSONObject pagination = jSONObject.getJSONObject("pagination");
                    int total = pagination.getInt("total");
                    int size = pagination.getInt("size");
                    int from = pagination.getInt("offset");
                    return new en.e_2(entriesJson, total, size, from);
                }
                catch(Exception e) {
                    throw new en.a(3, e);
                }
            }
            default: {
                dn.b_2 responseData = (dn.b_2)value;
                try {
                    ArrayList<en.g_2> languageOptions = new ArrayList<>();
                    JSONObject jsonResponse = new JSONObject(responseData.b());
                    JSONArray localesArray = jsonResponse.getJSONArray("locales");

                    // Other kinds read locales in array order into en.g_2 options built from code
                    // and displayName; one entry missing either key fails the whole list.
                    for(int i = 0; i < localesArray.length(); i = i + 1) {
                        JSONObject localeObj = localesArray.
                                getJSONObject(i);
                        String languageId = localeObj.getString("code");
                        String languageLabel = localeObj.getString("displayName");
                        en.g_2 option = new en.g_2(languageId, languageLabel);
                        languageOptions.
                                add(option);
                    }

                    return languageOptions;
                }
                catch(Exception e) {
                    throw new en.a(3, e);
                }
            }
        }
    }

    public int p() {
        int limit;
        // Kind 0 gives 16; every other kind gives 8.
        switch(this.a_2) {
            case 0: {
                limit = 16;
                break;
            }
            default: {
                limit = 8;
                break;
            }
        }

        return limit;
    }


    /**
     * Stores the kind as given, including values the two-argument constructor would fold to 1,
     * such as the -1 that i treats as "derive the count".
     */
    public p_2(int kind) {
        super();

        this.init$0(kind);
    }

    /**
     * The second argument is ignored.
     */
    public p_2(int kind, int unused) {
        super();

        this.init$1(kind, unused);
    }

    private void init$0(int kind) {
        this.a_2 = kind;
    }

    // Kinds 0, 1, 6 and any kind outside 2..29 end up as 1.
    private void init$1(int kind, int unused) {
        // Every branch below overwrites this through init$0.
        this.a_2 = kind;
        switch(kind) {
            case 2:
                this.init$0(2);
                return;
            case 3:
                this.init$0(3);
                return;
            case 4:
                this.init$0(4);
                return;
            case 5:
                this.init$0(5);
                return;
            case 7:
                this.init$0(7);
                return;
            case 8:
                this.init$0(8);
                return;
            case 9:
                this.init$0(9);
                return;
            case 10:
                this.init$0(10);
                return;
            case 11:
                this.init$0(11);
                return;
            case 12:
                this.init$0(12);
                return;
            case 13:
                this.init$0(13);
                return;
            case 14:
                this.init$0(14);
                return;
            case 15:
                this.init$0(15);
                return;
            case 16:
                this.init$0(16);
                return;
            case 17:
                this.init$0(17);
                return;
            case 18:
                this.init$0(18);
                return;
            case 19:
                this.init$0(19);
                return;
            case 20:
                this.init$0(20);
                return;
            case 21:
                this.init$0(21);
                return;
            case 22:
                this.init$0(22);
                return;
            case 23:
                this.init$0(23);
                return;
            case 24:
                this.init$0(24);
                return;
            case 25:
                this.init$0(25);
                return;
            case 26:
                this.init$0(26);
                return;
            case 27:
                this.init$0(27);
                return;
            case 28:
                this.init$0(28);
                return;
            case 29:
                this.init$0(29);
                return;
            default:
                this.init$0(1);
                return;
        }
    }

}
