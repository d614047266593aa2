// Stand-in for the Accedo One SDK's application status answer (the app names it en.b_2); the SDK
// isn't served.
package en

class b_2(val status: String, val message: String)
