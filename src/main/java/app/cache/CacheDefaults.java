/*
 * Builds two composable lambdas once in the static initializer, wrapping
 * ContentLambdas.defaultContent and ContentLambdas.fallbackContent with tracked set to false, for
 * shared reuse.
 */
package app.cache;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import content.ContentLambdas;

public abstract class CacheDefaults {
    public static final ComposableLambdaImpl defaultConfig;
    public static final ComposableLambdaImpl fallbackConfig;

    static {
        ContentLambdas loginProfileButton = ContentLambdas.defaultContent;
        defaultConfig = new ComposableLambdaImpl(1797524096, false, loginProfileButton);
        fallbackConfig = new ComposableLambdaImpl(-1671630786, false, ContentLambdas.fallbackContent);
    }
}
