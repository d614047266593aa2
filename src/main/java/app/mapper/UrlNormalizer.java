package app.mapper;

import app.text.regex.RouteUtils;

/**
 * Mapper which maps the asset item class to domain model
 */
public final class UrlNormalizer {
    public static String upgradeToHttps(String url) {
        return RouteUtils.replace(url, "http://", "https://");
    }
}
