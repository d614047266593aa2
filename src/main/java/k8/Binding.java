package k8;

/**
 * Marks a binding class. It declares no members.
 */
public interface Binding {
}
