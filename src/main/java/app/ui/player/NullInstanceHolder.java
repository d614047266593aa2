/*
 * Stateless InstanceHolder exposed as the single shared INSTANCE, with no instance fields.
 */
package app.ui.player;

public final class NullInstanceHolder implements InstanceHolder {
    public static final NullInstanceHolder INSTANCE = new NullInstanceHolder();
}
