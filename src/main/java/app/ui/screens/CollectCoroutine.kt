/*
 * Pairs a source built from the state holder with a collector wrapping the three-argument block,
 * then suspends in ComposeFunctions.collect until that call returns.
 */
package app.ui.screens

import app.flow.ComposeFunctions

suspend fun collectCoroutine(scope: StateHolder, block: Function3<Any?, Any?, Any?, Any?>) {
    val repository = AppConfigRepository(scope, 1)
    val content = CollectBlock(scope, null, block)
    ComposeFunctions.collect(repository, content)
}
