package core

/**
 * A load's outcome as MovieDetailLoadAction receives it, kotlin.Result boxed: [value] is the loaded
 * value, or a kotlin.Result.Failure holding the error (the grids' collectors, CategoryFlowCollector
 * and AssetsCollector, take a [Failure]).
 */
class Result(@JvmField val value: Any?) {
    /** A failed load's error, as the grids' collectors read it. */
    class Failure(@JvmField val exception: Throwable)
}
