package app.stringres;

import android.content.Context;

import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.text.Regex;
import resources.StringResourceProvider;
import strings.StringResolver;

public final class StringResourceConfig implements StringResourceProvider, StringResolver {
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

    /**
     * The CMS dictionary (the configuration's localization strings) becomes the override map,
     * keyed by resource entry name; MainViewModel sets it before it publishes the configuration.
     */
    @Override
    public final void updateDictionary(Map<String, String> strings) {
        this.resourceMap = strings;
    }

    /**
     * The dictionary's entry for the key, else the packaged string of that entry name, else the
     * key itself.
     */
    @Override
    public final String getString(String key) {
        String str = (String) this.resourceMap.get(key);
        if (str != null) {
            return str;
        }
        int identifier = this.context.getResources().getIdentifier(key, "string", this.context.getPackageName());
        return identifier != 0 ? this.context.getResources().getString(identifier) : key;
    }
}
