/*
 * Compose helpers that resolve string resources, letting a dictionary supplied through the
 * composeMap composition local override packaged strings by resource entry name. getStringResource
 * returns a plain string. formatString and formatStringByName also rewrite printf-style
 * conversions to {{value}} and fill placeholders in argument order, or from named fields of
 * non-text arguments. When the filled result comes out empty, they fall back to Android's own
 * formatting of the packaged string.
 */
package app.stringres;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;

import timber.log.Timber;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;
public abstract class StringResourceUtils {
    public static final Regex simplePattern = new Regex("%[dsf]");
    /**
     * Allows exactly one character between % and $, so %1$s and %2$d match but a two-digit index
     * such as %10$s does not.
     */
    public static final Regex dollarPattern = new Regex("%.\\$[dsf]");
    /**
     * The lazy .*? keeps each match to one {{...}} pair; group 1 is the name inside the braces.
     */
    public static final Regex templatePattern = new Regex("\\{\\{(.*?)\\}\\}");
    /**
     * Overrides keyed by resource entry name; the empty default means packaged strings are used,
     * and a changed provided map recomposes the whole subtree under its provider.
     */
    public static final ProvidableCompositionLocal composeMap = CompositionLocalKt.staticCompositionLocalOf(MapsKt::emptyMap);

    public static final Resources getResources(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The configuration is read only to subscribe the caller to configuration changes, so a
        // new locale yields fresh resources on recomposition.
        composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return resources;
    }

    public static final String getStringResource(int id, Composer composer, int i) {
        String resourceEntryName = getResources(composer).getResourceEntryName(id);
        Intrinsics.checkNotNullExpressionValue(resourceEntryName, "getResourceEntryName(...)");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.consume(composeMap);
        // Overrides are found by entry name, so a dictionary can only override ids that exist as
        // packaged resources; an unknown id already throws Resources.NotFoundException at
        // getResourceEntryName above.
        String str = (String) ((Map) composerImpl.consume(composeMap)).get(resourceEntryName);
        if (str != null) {
            return str;
        }
        composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return context.getResources().getString(id);
    }

    // Turns printf-style placeholders into {{value}} and fills them in order; other arguments
    // fill {{name}} placeholders from their same-named fields via reflection.
    public static final String formatString(int template, Object[] args, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.consume(composeMap);
        Map renderMap = (Map) composerImpl.consume(composeMap);
        Resources resources = getResources(composer);
        try {
            String str = (String) renderMap.get(resources.getResourceEntryName(template));
            if (str == null) {
                str = resources.getString(template);
                Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
            }
            // Example: "%1$d of %2$d" becomes "{{value}} of {{value}}", and the arguments 2 and 5
            // then fill it as "2 of 5".
            String result = simplePattern.replace(str, "{{value}}");
            result = dollarPattern.replace(result, "{{value}}");

            for (Object arg : args) {
                // Text and numbers fill the leftmost remaining {{value}}, so argument order alone
                // decides placement: "%2$s %1$s" with "a" then "b" gives "a b". Surplus arguments
                // find nothing to replace.
                if (arg instanceof CharSequence || arg instanceof Number) {
                    result = StringsKt.replaceFirst(result, "{{value}}", arg.toString(), false);
                } else {
                    // Other arguments are read by reflection: each {{name}} is filled from the
                    // argument's field of that name, replacing every occurrence; a leftover
                    // {{value}} is also filled if such a field exists.
                    Sequence matcher = templatePattern.findAll(result, 0);
                    ArrayList keys = new ArrayList();

                    Iterator matchIter = matcher.iterator();
                    while (matchIter.hasNext()) {
                        keys.add(((List) ((MatchResult) matchIter.next()).getGroupValues()).get(1));
                    }

                    matchIter = matcher.iterator();
                    while (matchIter.hasNext()) {
                        MatchResult match = (MatchResult) matchIter.next();
                        // getDeclaredFields covers only the runtime class's own fields, not
                        // inherited ones; an unmatched name, or a null field value, leaves its
                        // placeholder in place.
                        Field[] fields = arg.getClass().getDeclaredFields();
                        Intrinsics.checkNotNullExpressionValue(fields, "getDeclaredFields(...)");
                        Field field = null;
                        for (Field f : fields) {
                            if (Intrinsics.areEqual(f.getName(), ((List) match.getGroupValues()).get(1))) {
                                field = f;
                                break;
                            }
                        }
                        if (field != null) {
                            field.setAccessible(true);
                            Object value = field.get(arg);
                            String valueStr = value != null ? value.toString() : null;
                            if (valueStr != null) {
                                result = StringsKt.replace(result, (String) ((List) match.getGroupValues()).get(0), valueStr, false);
                            }
                        }
                    }
                }
            }
            // An empty result goes to the IllegalStateException handler below, as does any other
            // such exception thrown in the block.
            if (result.length() <= 0) {
                throw new IllegalStateException("Check failed.".toString());
            }
            return result;
        } catch (Resources.NotFoundException e) {
            return String.valueOf(template);
        } catch (IllegalStateException e) {
            // Falls back to Android formatting of the packaged string, ignoring any override; a
            // failure here is not caught.
            Timber.e(e);
            String str = resources.getString(template, args);
            Intrinsics.checkNotNull(str);
            return str;
        } catch (Exception e) {
            // Other failures, such as IllegalAccessException from field.get, are logged and yield
            // the id as text.
            Timber.e(e);
            return String.valueOf(template);
        }
    }

    public static final String formatStringByName(String id, Object[] args, Composer composer) {
        try {
            Intrinsics.checkNotNullParameter(id, "id");
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.consume(composeMap);
            Map renderMap = (Map) composerImpl.consume(composeMap);
            Resources resources = getResources(composer);
            // An empty name returns an empty string before any lookup.
            if (id.length() == 0) {
                return "";
            }

            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // getIdentifier returns 0 for an unknown name; because the override map is checked
            // first, an override works without a packaged string.
            int identifier = resources.getIdentifier(id, "string", context.getPackageName());
            try {
                String str = (String) renderMap.get(id);
                if (str == null) {
                    str = resources.getString(identifier);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
                String result = simplePattern.replace(str, "{{value}}");
                result = dollarPattern.replace(result, "{{value}}");

                for (Object arg : args) {
                    if (arg instanceof CharSequence || arg instanceof Number) {
                        result = StringsKt.replaceFirst(result, "{{value}}", arg.toString(), false);
                    } else {
                        Sequence matcher = templatePattern.findAll(result, 0);
                        ArrayList keys = new ArrayList();

                        Iterator matchIter = matcher.iterator();
                        while (matchIter.hasNext()) {
                            keys.add(((List) ((MatchResult) matchIter.next()).getGroupValues()).get(1));
                        }

                        matchIter = matcher.iterator();
                        while (matchIter.hasNext()) {
                            MatchResult match = (MatchResult) matchIter.next();
                            Field[] fields = arg.getClass().getDeclaredFields();
                            Intrinsics.checkNotNullExpressionValue(fields, "getDeclaredFields(...)");
                            Field field = null;
                            for (Field f : fields) {
                                if (Intrinsics.areEqual(f.getName(), ((List) match.getGroupValues()).get(1))) {
                                    field = f;
                                    break;
                                }
                            }
                            if (field != null) {
                                field.setAccessible(true);
                                Object value = field.get(arg);
                                String valueStr = value != null ? value.toString() : null;
                                if (valueStr != null) {
                                    result = StringsKt.replace(result, (String) ((List) match.getGroupValues()).get(0), valueStr, false);
                                }
                            }
                        }
                    }
                }
                boolean isValid = result.length() > 0;
                if (!isValid) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                return result;
            } catch (Resources.NotFoundException e) {
                // With neither an override nor a packaged string, the name itself is returned.
                return id;
            } catch (IllegalStateException e) {
                Timber.e(e);
                // Android formatting by identifier, ignoring any override; with identifier 0 this
                // throws, and the outer handler passes the exception on.
                String str = resources.getString(identifier, args);
                Intrinsics.checkNotNull(str);
                return str;
            }
        } catch (Throwable thrown) {
            // Unlike formatString, any other failure, including checked reflection exceptions,
            // reaches the caller unchanged instead of being turned into a fallback string.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from reflection) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed; the erased
        // cast is unchecked, so the original throwable is thrown as is and the method never
        // returns.
        throw (T) thrown;
    }
}
