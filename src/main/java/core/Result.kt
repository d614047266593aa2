package core

/**
 * A load's outcome as MovieDetailLoadAction receives it, kotlin.Result boxed: [value] is the loaded
 * value, or a kotlin.Result.Failure holding the error.
 */
class Result(@JvmField val value: Any?)
