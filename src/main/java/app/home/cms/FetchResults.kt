@file:JvmName("FetchResults")

package app.home.cms

/** The value of a fetch's `Result` as ContainerFetchCollector reads it (Java sees the Result boxed). */
fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

/** The failure of a fetch's `Result`, or null when it succeeded. */
fun resultFailure(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
