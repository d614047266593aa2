package app.stringres;

import android.content.Context;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.text.Regex;
import strings.StringResolver;

public final class StringResourceConfig implements StringResolver {
    public final Context context;
    public final String placeholder;
    public final Regex simplePattern;
    public final Regex dollarPattern;
    public final Regex templatePattern;
    public Map resourceMap;

    /**
     * Uses the same patterns as StringResourceUtils; {{value}} is the token that printf-style
     * placeholders are rewritten to.
     */
    public StringResourceConfig(Context context) {
        this.context = context;
        this.placeholder = "{{value}}";
        this.simplePattern = new Regex("%[dsf]");
        this.dollarPattern = new Regex("%.\\$[dsf]");
        this.templatePattern = new Regex("\\{\\{(.*?)\\}\\}");
        this.resourceMap = MapsKt.emptyMap();
    }
}
