/*
 * Empty marker interface with no methods; ActivityMixinBase implements it.
 */
package app.bootstrap;

public interface ComponentMarker {
}
