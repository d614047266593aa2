package net;

import androidx.compose.runtime.Composer;

/** The composer's marker of an empty slot (Composer.Empty), as the theme's remembered values test it. */
public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    public static final Object empty = Composer.Companion.getEmpty();
}
