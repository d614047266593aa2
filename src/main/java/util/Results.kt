@file:JvmName("Results")

package util

/**
 * kotlin.Result for the Java collectors, which can't call Result's mangled members: [value] gives a
 * success value, or for a failure a marker that [failureOf] turns back into the exception.
 */
fun value(result: Any?): Any? = (result as Result<*>).fold({ it }, { Failure(it) })

/** The exception of a failure that [value] returned, or null for a success value. */
fun failureOf(value: Any?): Throwable? = (value as? Failure)?.exception

private class Failure(val exception: Throwable)
