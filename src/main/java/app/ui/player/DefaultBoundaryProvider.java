/*
 * Stateless BoundaryProvider exposed as the single shared INSTANCE, with no instance fields.
 */
package app.ui.player;

public final class DefaultBoundaryProvider implements BoundaryProvider {
    public static final DefaultBoundaryProvider INSTANCE = new DefaultBoundaryProvider();
}
