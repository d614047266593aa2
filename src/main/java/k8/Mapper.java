package k8;

/**
 * Marks a class that maps one model onto another (such as a CMS menu entry onto a menu item).
 * It declares no members; each mapper names its own method.
 */
public interface Mapper {
}
