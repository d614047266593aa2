// Stand-in for the Accedo One SDK's exception (the app names it en.a); the SDK isn't served.
package en

/** A failed SDK call: [code] 1 when the call failed, 3 when the answer could not be read. */
class a(val code: Int, cause: Throwable?) : Exception(cause)
