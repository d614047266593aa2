/*
 * Three shared composable content instances, each built once when the class loads and reused by
 * every reference; the third constructor argument is false for all three.
 */
package app.navigation;

import app.flow.FlowSingletons;
import app.flow.ComposableSingletons;

import composables.ComposableContent;

// Composable lambda instances keyed by their compose group keys.
public abstract class CastKeys {

    public static final ComposableContent connectedKey = new ComposableContent(1521187845, ComposableSingletons.Empty, false);

    public static final ComposableContent stateKey = new ComposableContent(-30200398, ComposableSingletons.cmpInit, false);

    public static final ComposableContent positionKey = new ComposableContent(-692225224, FlowSingletons.cmpConcurrent, false);
}
