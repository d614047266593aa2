package app.stringres;

import android.content.Context;

import java.util.Map;

import xf.x_2;

import app.text.regex.i_2;
import resources.StringResourceProvider;

public final class StringResourceConfig implements StringResourceProvider {
    public final Context context;
    public final String placeholder;
    public final i_2 simplePattern;
    public final i_2 dollarPattern;
    public final i_2 templatePattern;
    public Map resourceMap;

    /**
     * Uses the same patterns as StringResourceUtils; {{value}} is the token that printf-style
     * placeholders are rewritten to.
     */
    public StringResourceConfig(Context context) {
        this.context = context;
        this.placeholder = "{{value}}";
        this.simplePattern = new i_2("%[dsf]");
        this.dollarPattern = new i_2("%.\\$[dsf]");
        this.templatePattern = new i_2("\\{\\{(.*?)\\}\\}");
        this.resourceMap = x_2.a_2;
    }
}
