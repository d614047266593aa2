/*
 * Shared singleton Extras whose inherited map starts with no entries.
 */
package app.extras;

public final class EmptyExtras extends Extras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
