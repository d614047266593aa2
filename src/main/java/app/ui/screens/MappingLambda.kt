/*
 * Maps a value to a new state with the captured confirm function: mapKind 0 builds a SheetState,
 * and any other mapKind builds a DrawerState.
 */
package app.ui.screens

import kotlin.jvm.internal.Lambda

class MappingLambda(val mapKind: Int, val capturedFn: (Any?) -> Boolean) :
    Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        val capturedFn = capturedFn

        return when (mapKind) {
            0 -> { SheetState(value as SheetValue, capturedFn) }
            else -> { DrawerState(value as DrawerValue, capturedFn) }
        }
    }
}
