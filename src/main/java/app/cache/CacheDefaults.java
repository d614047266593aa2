package app.cache;

import content.ContentLambdas;

public abstract class CacheDefaults {
    public static final d1.b_2 defaultConfig;
    public static final d1.b_2 fallbackConfig;

    static {
        ContentLambdas loginProfileButton = ContentLambdas.defaultContent;
        Object key = d1.c_2.a_2;
        // Both configs are built once, at class load, and shared by every reader of these fields.
        defaultConfig = new d1.b_2(1797524096, loginProfileButton, false);
        fallbackConfig = new d1.b_2(-1671630786, ContentLambdas.fallbackContent, false);
    }
}
