// Stand-in for Firebase Auth (com.google.firebase:firebase-auth isn't served): only the members the app
// calls. Nobody is ever signed in: currentUser is null and a sign-in fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? get() = null

    fun signInWithCustomToken(token: String): Task<AuthResult> = Tasks.forException(unavailable())

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        Tasks.forException(unavailable())

    fun signOut() {}

    private fun unavailable() = FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "Firebase Auth is not available")

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
