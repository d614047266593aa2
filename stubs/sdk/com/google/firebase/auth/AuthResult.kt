// Stand-in for Firebase Auth's sign-in result (firebase-auth isn't served).
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
