// Stand-in for the Accedo One SDK's exception (the app names it en.a); the SDK isn't served.
package en

/** A failed SDK call: [code] is the HTTP status, 1 when the service was not reached, 3 when the answer could not be read. */
class a(val code: Int, cause: Throwable?) : Exception(cause)
