package app.mapper;

import kotlin.text.StringsKt;

/**
 * Mapper which maps the asset item class to domain model
 */
public final class UrlNormalizer {
    public static String upgradeToHttps(String url) {
        return StringsKt.replace(url, "http://", "https://", false);
    }
}
