// Stand-in for Firebase Auth's ID-token result (firebase-auth isn't served).
package com.google.firebase.auth

class GetTokenResult(val token: String?)
